/*
 * Pairs a RegistrationP (field 1) with a StatusP (field 2), both optional nested messages, and
 * encodes the pair with the nano protobuf runtime. Each nested object is created lazily when its
 * tag is first parsed and is reused by later occurrences, so repeated fields merge instead of
 * overwriting. RegistrationStatusMessage holds arrays of this type and takes its default list from
 * emptyArray().
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$RegistrationStatus extends ExtendableMessageNano {
    private static volatile NanoClientProtocol$RegistrationStatus[] _emptyArray;
    /**
     * Null when absent; writeTo then omits field 1 entirely.
     */
    public NanoClientProtocol$RegistrationP registration;
    public NanoClientProtocol$StatusP status;

    public static NanoClientProtocol$RegistrationStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$RegistrationStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$RegistrationStatus() {
        clear();
    }

    public final NanoClientProtocol$RegistrationStatus clear() {
        this.registration = null;
        this.status = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.registration != null) {
            output.writeMessage(1, this.registration);
        }
        if (this.status != null) {
            // Field 2 follows field 1 in field-number order; the unknown fields written by the
            // superclass come last.
            output.writeMessage(2, this.status);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.registration != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.registration);
        }
        if (this.status != null) {
            // Both fields use a tag byte, a length varint and the body: a 6-byte registration and
            // a 3-byte status give 8 + 5 = 13 bytes.
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.status);
        }
        return size;
    }

    public final NanoClientProtocol$RegistrationStatus mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1, length-delimited; the nested RegistrationP parses within the
                // length limit that readMessage sets.
                case 10:
                    if (this.registration == null) {
                        this.registration = new NanoClientProtocol$RegistrationP();
                    }
                    input.readMessage(this.registration);
                    continue;
                // Tag 18 is field 2 with the length-delimited wire type ((2 << 3) | 2).
                case 18:
                    if (this.status == null) {
                        this.status = new NanoClientProtocol$StatusP();
                    }
                    input.readMessage(this.status);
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

    /**
     * Starts from a fresh instance; a malformed buffer surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static NanoClientProtocol$RegistrationStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$RegistrationStatus) MessageNano.mergeFrom(new NanoClientProtocol$RegistrationStatus(), data);
    }

    public static NanoClientProtocol$RegistrationStatus parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$RegistrationStatus().mergeFrom(input);
    }
}
