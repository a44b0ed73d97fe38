/*
 * Persists exponential backoff state as a protocol buffer nano message with two optional fields, a
 * 32-bit maximum delay and a retry-mode flag. The boxed types carry presence: null means absent,
 * so writeTo skips the field and computeSerializedSize adds nothing for it. writeTo emits the
 * fields in number order and then appends any stored unknown fields, and the size computation must
 * match it check for check.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/**
 *  Exponential backoff state to be persisted.
 */
public final class NanoClient$ExponentialBackoffState extends ExtendableMessageNano<NanoClient$ExponentialBackoffState> {

    private static volatile NanoClient$ExponentialBackoffState[] _emptyArray;
    public static NanoClient$ExponentialBackoffState[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClient$ExponentialBackoffState[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Encoded as a varint: 300, for example, needs two value bytes plus one tag byte, three in
     * all, while any negative value takes ten value bytes.
     */
    public Integer currentMaxDelay;
    public Boolean inRetryMode;

    public NanoClient$ExponentialBackoffState() {
        clear();
    }

    public final NanoClient$ExponentialBackoffState clear() {
        currentMaxDelay = null;
        inRetryMode = null;
        unknownFieldData = null;
        // Resetting to -1 makes the next size query recompute instead of reusing a size taken
        // before the clear.
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.currentMaxDelay != null) {
            output.writeInt32(1, this.currentMaxDelay);
        }
        if (this.inRetryMode != null) {
            output.writeBool(2, this.inRetryMode);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.currentMaxDelay != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.currentMaxDelay);
        }
        if (this.inRetryMode != null) {
            // A bool always takes one tag byte and one value byte, so with currentMaxDelay 300 and
            // inRetryMode true the total is 3 + 2 = 5 bytes, plus any unknown fields.
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.inRetryMode.booleanValue());
        }
        return size;
    }

    @Override
    public final NanoClient$ExponentialBackoffState mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 16 is field 2 as a varint. A
                // repeated occurrence simply overwrites the earlier value.
                case 8: {
                    this.currentMaxDelay = input.readInt32();
                    break;
                }
                case 16: {
                    this.inRetryMode = input.readBool();
                    break;
                }
            }
        }
    }

    public static NanoClient$ExponentialBackoffState parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new NanoClient$ExponentialBackoffState(), data);
    }
    public static NanoClient$ExponentialBackoffState parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new NanoClient$ExponentialBackoffState().mergeFrom(input);
    }
}
