/*
 * Records a client's run state as one optional enum-valued field in a protocol buffer nano
 * message. The three constants are the only values mergeFrom will store. Any other number read
 * from the wire is dropped without error and is not kept as unknown field data, so state keeps its
 * prior value. writeTo and computeSerializedSize encode state as field 1 whenever it is non-null.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/** Current run-state of the ticl. */
public final class NanoClient$RunStateP extends ExtendableMessageNano<NanoClient$RunStateP> {

    private static volatile NanoClient$RunStateP[] _emptyArray;
    public static NanoClient$RunStateP[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClient$RunStateP[0];
                }
            }
        }
        return _emptyArray;
    }

    /** Possible values of the state: */
    public static final int NOT_STARTED = 1;
    public static final int STARTED = 2;
    public static final int STOPPED = 3;

    /**
     * After parsing, this holds NOT_STARTED, STARTED or STOPPED, or null when absent. Being
     * public, it can also be assigned other numbers, which writeTo then emits unchanged.
     */
    public Integer state;

    public NanoClient$RunStateP() {
        clear();
    }

    public final NanoClient$RunStateP clear() {
        state = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.state != null) {
            // No range check is made here, so an out-of-range state is written, yet a later
            // mergeFrom of those bytes would discard it.
            output.writeInt32(1, this.state);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.state != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
        }
        return size;
    }

    @Override
    public final NanoClient$RunStateP mergeFrom(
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
                // Tag 8 is field 1 as a varint. For example, a value of 2 sets STARTED, while 0 or
                // 7 matches no case, so the inner switch falls through and state is left as it
                // was.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case NOT_STARTED:
                        case STARTED:
                        case STOPPED:
                            this.state = value;
                            break;
                    }
                    break;
                }
            }
        }
    }

    public static NanoClient$RunStateP parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new NanoClient$RunStateP(), data);
    }
    public static NanoClient$RunStateP parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new NanoClient$RunStateP().mergeFrom(input);
    }
}
