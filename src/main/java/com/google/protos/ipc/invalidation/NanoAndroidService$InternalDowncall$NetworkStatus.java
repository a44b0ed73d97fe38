/*
 * Carries one optional boolean online flag as field 1 and converts it to and from the protobuf
 * nano wire format.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NanoAndroidService$InternalDowncall$NetworkStatus extends ExtendableMessageNano {
    private static volatile NanoAndroidService$InternalDowncall$NetworkStatus[] _emptyArray;
    /**
     * Null means the status was not sent, which differs from false; callers must check for null
     * before unboxing.
     */
    public Boolean isOnline;

    public static NanoAndroidService$InternalDowncall$NetworkStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$InternalDowncall$NetworkStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$InternalDowncall$NetworkStatus() {
        clear();
    }

    public final NanoAndroidService$InternalDowncall$NetworkStatus clear() {
        this.isOnline = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written only when set, so a cleared message serializes to nothing but its retained
        // unknown fields.
        if (this.isOnline != null) {
            output.writeBool(1, this.isOnline.booleanValue());
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isOnline != null) {
            // A set flag adds exactly two bytes: the tag byte 8 and a single 0 or 1 byte.
            return size + CodedOutputByteBufferNano.computeBoolSize(1, this.isOnline.booleanValue());
        }
        return size;
    }

    public final NanoAndroidService$InternalDowncall$NetworkStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1, varint (1 << 3 | 0); if the field appears more than once, the
                // last value read is kept.
                case 8:
                    this.isOnline = Boolean.valueOf(input.readBool());
                    break;
                default:
                    // Other tags are stored as unknown data; when storeUnknownField returns false,
                    // parsing ends and the partly read message is returned.
                    if (storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static NanoAndroidService$InternalDowncall$NetworkStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$InternalDowncall$NetworkStatus) MessageNano.mergeFrom(new NanoAndroidService$InternalDowncall$NetworkStatus(), data);
    }

    public static NanoAndroidService$InternalDowncall$NetworkStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$InternalDowncall$NetworkStatus().mergeFrom(input);
    }
}
