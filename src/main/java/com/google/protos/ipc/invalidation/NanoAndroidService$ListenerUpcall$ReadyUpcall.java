/*
 * Represents a readiness notification that has no fields of its own. Every non-zero tag goes to
 * storeUnknownField, so whatever arrives on the wire is kept as unknown data. Because writeTo and
 * the size computation are inherited, that data is written back out unchanged.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NanoAndroidService$ListenerUpcall$ReadyUpcall extends
        ExtendableMessageNano {
    /**
     * Shared zero-length array, built once under the library lock and then read without locking
     * through the volatile field.
     */
    private static volatile NanoAndroidService$ListenerUpcall$ReadyUpcall[] _emptyArray;

    public static NanoAndroidService$ListenerUpcall$ReadyUpcall[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ListenerUpcall$ReadyUpcall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$ListenerUpcall$ReadyUpcall() {
        clear();
    }

    /**
     * Only inherited state needs resetting: the unknown data and the cached size, where -1 forces
     * recomputation.
     */
    public NanoAndroidService$ListenerUpcall$ReadyUpcall clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public NanoAndroidService$ListenerUpcall$ReadyUpcall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals the end of input; break drops to the return below.
                case 0:
                    break;
                default:
                    // Any other tag is stored as unknown data; a false result ends parsing.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static NanoAndroidService$ListenerUpcall$ReadyUpcall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // An empty array yields a message with no unknown data.
        return (NanoAndroidService$ListenerUpcall$ReadyUpcall) MessageNano.mergeFrom(new NanoAndroidService$ListenerUpcall$ReadyUpcall(), data);
    }

    public static NanoAndroidService$ListenerUpcall$ReadyUpcall parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$ListenerUpcall$ReadyUpcall().mergeFrom(input);
    }
}
