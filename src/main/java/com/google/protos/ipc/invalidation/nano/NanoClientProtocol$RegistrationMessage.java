/*
 * Wraps a repeated list of RegistrationP entries as field 1 and encodes it with the nano protobuf
 * runtime. clear() installs the shared empty array, so the field starts non-null and zero-length.
 * Serialization walks the array in order, and both writeTo and computeSerializedSize skip null
 * slots so that the two agree. Parsing appends to whatever array is present, growing it once per
 * run of consecutive field 1 entries rather than once per entry.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NanoClientProtocol$RegistrationMessage extends ExtendableMessageNano {
    private static volatile NanoClientProtocol$RegistrationMessage[] _emptyArray;
    /**
     * May hold null slots; they are skipped on write and in the size count.
     */
    public NanoClientProtocol$RegistrationP[] registration;

    public static NanoClientProtocol$RegistrationMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$RegistrationMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$RegistrationMessage() {
        clear();
    }

    public final NanoClientProtocol$RegistrationMessage clear() {
        // Shared zero-length instance from RegistrationP, so clearing allocates nothing.
        this.registration = NanoClientProtocol$RegistrationP.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The null check covers callers that assign null directly; an empty array writes nothing
        // for field 1.
        if (this.registration != null && this.registration.length > 0) {
            for (int i = 0; i < this.registration.length; i++) {
                NanoClientProtocol$RegistrationP element = this.registration[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.registration != null && this.registration.length > 0) {
            for (int i = 0; i < this.registration.length; i++) {
                NanoClientProtocol$RegistrationP element = this.registration[i];
                if (element != null) {
                    // Each entry adds its own tag, length varint and body, so three entries of 10
                    // bytes add 3 × (1 + 1 + 10) = 36.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public final NanoClientProtocol$RegistrationMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Counts the run of back-to-back tag 10 entries starting at the one just read,
                    // then rewinds, so the array can be sized in one step.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.registration == null ? 0 : this.registration.length;
                    // With 2 existing entries and a run of 3, newArray has 5 slots: indices 2 and
                    // 3 are read in the loop and index 4 after it.
                    NanoClientProtocol$RegistrationP[] newArray = new NanoClientProtocol$RegistrationP[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.registration, 0, newArray, 0, i);
                    }
                    // Read the run of consecutive entries; the last one's trailing tag is left for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new NanoClientProtocol$RegistrationP();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run, which the counting step
                        // has already shown to be tag 10.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new NanoClientProtocol$RegistrationP();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run is read, so an exception part-way leaves
                    // the previous array in place.
                    this.registration = newArray;
                    continue;
                default:
                    // Unrecognized tags go to unknown field data; a false result stops parsing.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            break;
        }
        return this;
    }

    public static NanoClientProtocol$RegistrationMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$RegistrationMessage) MessageNano.mergeFrom(new NanoClientProtocol$RegistrationMessage(), data);
    }

    public static NanoClientProtocol$RegistrationMessage parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$RegistrationMessage().mergeFrom(input);
    }
}
