/*
 * Message type with no declared fields, nested in the client downcall as a start marker; parsing
 * keeps every field it meets as unknown data, and serialization is inherited, so only that
 * retained data is written back out.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NanoAndroidService$ClientDowncall$StartDowncall extends ExtendableMessageNano {
    private static volatile NanoAndroidService$ClientDowncall$StartDowncall[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array under the library-wide lock; the volatile field
     * lets the first null check run without taking the lock.
     */
    public static NanoAndroidService$ClientDowncall$StartDowncall[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ClientDowncall$StartDowncall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$ClientDowncall$StartDowncall() {
        clear();
    }

    public final NanoAndroidService$ClientDowncall$StartDowncall clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag except 0, the end of input, is handed to storeUnknownField; the loop ends when
     * input runs out or that call reports false.
     */
    public final NanoAndroidService$ClientDowncall$StartDowncall mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Builds a cleared instance and fills it from the whole byte array, throwing on malformed
     * input.
     */
    public static NanoAndroidService$ClientDowncall$StartDowncall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$ClientDowncall$StartDowncall) MessageNano.mergeFrom(new NanoAndroidService$ClientDowncall$StartDowncall(), data);
    }

    public static NanoAndroidService$ClientDowncall$StartDowncall parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$ClientDowncall$StartDowncall().mergeFrom(input);
    }
}
