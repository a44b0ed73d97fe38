/*
 * Carries one optional nested invalidation message as a protocol buffer nano message, with
 * matching encode, size and decode paths. writeTo and computeSerializedSize test the same null
 * check, so a null invalidation is neither written nor counted, and the two must be changed
 * together. The static parseFrom helpers build a fresh instance and hand it to mergeFrom, which
 * reads tagged fields until the input ends.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/**
 *  Ack-handle used to identify a particular invalidation.
 */
public final class NanoClient$AckHandleP extends ExtendableMessageNano<NanoClient$AckHandleP> {

    /**
     * Volatile, so the double-checked locking in emptyArray hands every thread the same
     * zero-length array once it is built.
     */
    private static volatile NanoClient$AckHandleP[] _emptyArray;
    public static NanoClient$AckHandleP[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClient$AckHandleP[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$InvalidationP invalidation;

    public NanoClient$AckHandleP() {
        clear();
    }

    public final NanoClient$AckHandleP clear() {
        invalidation = null;
        unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so a cleared message never reports a
        // size left over from its earlier contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.invalidation != null) {
            output.writeMessage(1, this.invalidation);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.invalidation != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.invalidation);
        }
        return size;
    }

    @Override
    public final NanoClient$AckHandleP mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unrecognized tags are kept as unknown field data so that writeTo can reproduce
                // them, and a false result ends parsing with whatever has been read so far.
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Because an existing
                // invalidation is reused, a repeated field 1 merges into it instead of replacing
                // it.
                case 10: {
                    if (this.invalidation == null) {
                        this.invalidation = new NanoClientProtocol$InvalidationP();
                    }
                    input.readMessage(this.invalidation);
                    break;
                }
            }
        }
    }

    public static NanoClient$AckHandleP parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new NanoClient$AckHandleP(), data);
    }
    public static NanoClient$AckHandleP parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new NanoClient$AckHandleP().mergeFrom(input);
    }
}
