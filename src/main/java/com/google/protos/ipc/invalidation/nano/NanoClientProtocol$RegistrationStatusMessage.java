/*
 * Wraps a repeated list of RegistrationStatus entries as field 1 and converts it to and from the
 * protobuf wire format with the nano runtime. The list defaults to the shared empty array, so it
 * is non-null after construction or clear(). writeTo and computeSerializedSize walk the array in
 * the same order and both skip null slots, which keeps the computed size equal to the bytes
 * written. mergeFrom appends parsed entries after any already present, allocating one larger array
 * per run of consecutive field 1 tags.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NanoClientProtocol$RegistrationStatusMessage extends ExtendableMessageNano {
    private static volatile NanoClientProtocol$RegistrationStatusMessage[] _emptyArray;
    /**
     * Order is preserved on the wire; null slots are allowed and left out of the output.
     */
    public NanoClientProtocol$RegistrationStatus[] registrationStatus;

    public static NanoClientProtocol$RegistrationStatusMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$RegistrationStatusMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$RegistrationStatusMessage() {
        clear();
    }

    public final NanoClientProtocol$RegistrationStatusMessage clear() {
        // Shared zero-length array from RegistrationStatus, so the default allocates nothing.
        this.registrationStatus = NanoClientProtocol$RegistrationStatus.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.registrationStatus != null && this.registrationStatus.length > 0) {
            for (int i = 0; i < this.registrationStatus.length; i++) {
                NanoClientProtocol$RegistrationStatus element = this.registrationStatus[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null or empty means field 1 is omitted and only unknown fields count.
        if (this.registrationStatus != null && this.registrationStatus.length > 0) {
            for (int i = 0; i < this.registrationStatus.length; i++) {
                NanoClientProtocol$RegistrationStatus element = this.registrationStatus[i];
                if (element != null) {
                    // Per entry: one tag byte, a varint length and the body, so a 200-byte entry
                    // adds 1 + 2 + 200 = 203, since 200 needs two varint bytes.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public final NanoClientProtocol$RegistrationStatusMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Counts consecutive tag 10 entries from the one already read and restores the
                    // read position, so no entry is consumed here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.registrationStatus == null ? 0 : this.registrationStatus.length;
                    // Old entries are copied to the front; for example, 1 existing entry plus a
                    // run of 2 gives 3 slots, with index 1 filled in the loop and index 2 after
                    // it.
                    NanoClientProtocol$RegistrationStatus[] newArray = new NanoClientProtocol$RegistrationStatus[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.registrationStatus, 0, newArray, 0, i);
                    }
                    // Read the run of consecutive entries; the last one's trailing tag is left for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new NanoClientProtocol$RegistrationStatus();
                        input.readMessage(newArray[i]);
                        // Skips the next entry's tag, which the counting step already showed to be
                        // 10.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new NanoClientProtocol$RegistrationStatus();
                    input.readMessage(newArray[i]);
                    // Replaced only once every entry in the run has parsed; an exception part-way
                    // leaves the earlier array unchanged.
                    this.registrationStatus = newArray;
                    continue;
                default:
                    // Any other tag is stored as unknown data; a false return ends parsing.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            break;
        }
        return this;
    }

    /**
     * Parses a whole buffer into a fresh instance, so no earlier entries are carried over.
     */
    public static NanoClientProtocol$RegistrationStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$RegistrationStatusMessage) MessageNano.mergeFrom(new NanoClientProtocol$RegistrationStatusMessage(), data);
    }

    public static NanoClientProtocol$RegistrationStatusMessage parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$RegistrationStatusMessage().mergeFrom(input);
    }
}
