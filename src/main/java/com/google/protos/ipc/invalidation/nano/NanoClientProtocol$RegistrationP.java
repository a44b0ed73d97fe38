/*
 * Describes one registration operation: an optional nested ObjectIdP as field 1 and an optional
 * operation type as field 2, which parsing limits to the REGISTER and UNREGISTER constants.
 * clear() defines the unset state, writeTo and computeSerializedSize emit fields in number order,
 * and mergeFrom consumes tags until input ends. RegistrationMessage and RegistrationStatus hold
 * instances of this type, and RegistrationMessage takes its default list from emptyArray().
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$RegistrationP extends ExtendableMessageNano {
    public static final int REGISTER = 1;
    public static final int UNREGISTER = 2;
    private static volatile NanoClientProtocol$RegistrationP[] _emptyArray;
    public NanoClientProtocol$ObjectIdP objectId;
    /**
     * Boxed so that null means the operation type was not set; expected to be REGISTER or
     * UNREGISTER.
     */
    public Integer opType;

    public static NanoClientProtocol$RegistrationP[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$RegistrationP[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$RegistrationP() {
        clear();
    }

    public final NanoClientProtocol$RegistrationP clear() {
        this.objectId = null;
        this.opType = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.objectId != null) {
            output.writeMessage(1, this.objectId);
        }
        if (this.opType != null) {
            // No range check on write; only mergeFrom filters the value.
            output.writeInt32(2, this.opType.intValue());
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.objectId != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.objectId);
        }
        if (this.opType != null) {
            // Example: an ObjectIdP of 8 bytes and opType 1 give (1 + 1 + 8) + (1 + 1) = 12 bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.opType.intValue());
        }
        return size;
    }

    public final NanoClientProtocol$RegistrationP mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Repeated occurrences of field 1 merge into the same ObjectIdP instead of
                    // replacing it.
                    if (this.objectId == null) {
                        this.objectId = new NanoClientProtocol$ObjectIdP();
                    }
                    input.readMessage(this.objectId);
                    continue;
                case 16:
                    // Tag 16 is field 2 as a varint; the raw value is read in full first, so the
                    // stream stays aligned even when the value is rejected.
                    int value = input.readInt32();
                    // Unknown operation types are dropped.
                    switch (value) {
                        case 1:
                        case 2:
                            this.opType = Integer.valueOf(value);
                            break;
                        // A rejected value, such as 3, leaves any earlier opType untouched rather
                        // than clearing it.
                        default:
                            break;
                    }
                    continue;
                default:
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            break;
        }
        return this;
    }

    public static NanoClientProtocol$RegistrationP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$RegistrationP) MessageNano.mergeFrom(new NanoClientProtocol$RegistrationP(), data);
    }

    public static NanoClientProtocol$RegistrationP parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$RegistrationP().mergeFrom(input);
    }
}
