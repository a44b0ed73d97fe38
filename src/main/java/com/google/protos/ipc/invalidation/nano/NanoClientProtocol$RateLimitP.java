/*
 * Carries two optional int32 values, a window in milliseconds (field 1) and a count (field 2), and
 * encodes them with the nano protobuf runtime. A null field means absent: writeTo and
 * computeSerializedSize skip it, and mergeFrom leaves it null unless its tag appears. Fields are
 * written in field-number order, windowMs before count, regardless of declaration order.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$RateLimitP extends ExtendableMessageNano {
    private static volatile NanoClientProtocol$RateLimitP[] _emptyArray;
    /**
     * Boxed so that null can mean not set, as distinct from an explicit zero.
     */
    public Integer count;
    public Integer windowMs;

    public static NanoClientProtocol$RateLimitP[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$RateLimitP[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$RateLimitP() {
        clear();
    }

    public final NanoClientProtocol$RateLimitP clear() {
        this.windowMs = null;
        this.count = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.windowMs != null) {
            // Written as a varint; a negative value takes ten bytes on the wire because int32 is
            // sign-extended.
            output.writeInt32(1, this.windowMs.intValue());
        }
        if (this.count != null) {
            output.writeInt32(2, this.count.intValue());
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.windowMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.windowMs.intValue());
        }
        if (this.count != null) {
            // Each int32 field costs one tag byte plus its varint: windowMs 1000 gives 1 + 2 = 3
            // bytes and count 5 gives 1 + 1 = 2, so 5 bytes before unknown fields.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.count.intValue());
        }
        return size;
    }

    public final NanoClientProtocol$RateLimitP mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tags 8 and 16 are fields 1 and 2 with the varint wire type; a repeated tag
                // overwrites the earlier value, so the last one wins.
                case 8:
                    this.windowMs = Integer.valueOf(input.readInt32());
                    continue;
                case 16:
                    this.count = Integer.valueOf(input.readInt32());
                    continue;
                default:
                    // Other tags are kept as unknown field data so that a re-serialized message
                    // preserves them; a false result ends the loop.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            break;
        }
        return this;
    }

    public static NanoClientProtocol$RateLimitP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$RateLimitP) MessageNano.mergeFrom(new NanoClientProtocol$RateLimitP(), data);
    }

    public static NanoClientProtocol$RateLimitP parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$RateLimitP().mergeFrom(input);
    }
}
