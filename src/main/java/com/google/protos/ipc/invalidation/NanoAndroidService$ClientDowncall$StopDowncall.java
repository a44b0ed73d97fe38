/*
 * Field-less message nested in the client downcall as a stop marker; every field found while
 * parsing is kept as unknown data, and the inherited serialization writes only that retained data.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NanoAndroidService$ClientDowncall$StopDowncall extends ExtendableMessageNano {
    private static volatile NanoAndroidService$ClientDowncall$StopDowncall[] _emptyArray;

    /**
     * Shared zero-length array built on first use; the second null check under the lock stops two
     * threads from each creating one.
     */
    public static NanoAndroidService$ClientDowncall$StopDowncall[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ClientDowncall$StopDowncall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$ClientDowncall$StopDowncall() {
        clear();
    }

    public final NanoAndroidService$ClientDowncall$StopDowncall clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Tag 0 means end of input and returns at once; any other tag goes to storeUnknownField, and a
     * false result from it ends the loop.
     */
    public final NanoAndroidService$ClientDowncall$StopDowncall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    break;
            }
        } while (storeUnknownField(input, tag));
        return this;
    }

    /**
     * Creates a cleared instance and merges the whole byte array into it.
     */
    public static NanoAndroidService$ClientDowncall$StopDowncall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$ClientDowncall$StopDowncall) MessageNano.mergeFrom(new NanoAndroidService$ClientDowncall$StopDowncall(), data);
    }

    public static NanoAndroidService$ClientDowncall$StopDowncall parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$ClientDowncall$StopDowncall().mergeFrom(input);
    }
}
