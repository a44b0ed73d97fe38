/*
 * Encodes a seven-field header message in the nano protocol buffer format: two nested messages, a
 * byte array, two int64 values, a string and an int32. Null fields are left off the wire, and
 * writeTo and computeSerializedSize must cover the same set of fields. mergeFrom overwrites scalar
 * fields and merges repeated nested entries into one instance. ClientToServerMessage uses this
 * type for its field 1.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ClientHeader extends
        ExtendableMessageNano {

    /**
     * Shared zero-length array, created once under the library's lazy-init lock; being volatile
     * publishes it safely through the double-checked read.
     */
    private static volatile NanoClientProtocol$ClientHeader[] _emptyArray;

    public static NanoClientProtocol$ClientHeader[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$ClientHeader[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The version of the protocol used by the client.
     */
    public NanoClientProtocol$ProtocolVersion protocolVersion;

    /**
     * Field 2, raw bytes. mergeFrom stores the array returned by readBytes, and writeTo writes
     * whatever array is held at that moment.
     */
    public byte[] clientToken;

    public NanoClientProtocol$RegistrationSummary registrationSummary;

    /**
     * Fields 4 and 5 are int64 varints: a value below 128 takes 1 byte and a negative value takes
     * 10.
     */
    public Long clientTimeMs;

    public Long maxKnownServerTimeMs;

    /**
     * Field 6, written as UTF-8 with a length prefix. The size counts encoded bytes, not Java
     * chars. Example: "abé" has three chars but 4 UTF-8 bytes, so it costs tag 1 + length 1 + 4 =
     * 6 bytes.
     */
    public String messageId;

    public Integer clientType;

    public NanoClientProtocol$ClientHeader() {
        clear();
    }

    /**
     * Nulls all seven fields and the unknown-field data; cachedSize -1 forces the next size
     * request to recount.
     */
    public final NanoClientProtocol$ClientHeader clear() {
        protocolVersion = null;
        clientToken = null;
        registrationSummary = null;
        clientTimeMs = null;
        maxKnownServerTimeMs = null;
        messageId = null;
        clientType = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in number order 1 to 7, each only if non-null, then the unknown fields held by
     * the base class.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.protocolVersion != null) {
            output.writeMessage(1, this.protocolVersion);
        }
        if (this.clientToken != null) {
            output.writeBytes(2, this.clientToken);
        }
        if (this.registrationSummary != null) {
            output.writeMessage(3, this.registrationSummary);
        }
        if (this.clientTimeMs != null) {
            output.writeInt64(4, this.clientTimeMs);
        }
        if (this.maxKnownServerTimeMs != null) {
            output.writeInt64(5, this.maxKnownServerTimeMs);
        }
        if (this.messageId != null) {
            output.writeString(6, this.messageId);
        }
        if (this.clientType != null) {
            output.writeInt32(7, this.clientType);
        }
        super.writeTo(output);
    }

    /**
     * Must stay in step with writeTo. Example: clientTimeMs of 1,000,000 needs 20 bits, so its
     * varint is 3 bytes and, with the tag, the field costs 4.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.protocolVersion != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.protocolVersion);
        }
        if (this.clientToken != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.clientToken);
        }
        if (this.registrationSummary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.registrationSummary);
        }
        if (this.clientTimeMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.clientTimeMs);
        }
        if (this.maxKnownServerTimeMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.maxKnownServerTimeMs);
        }
        if (this.messageId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.messageId);
        }
        if (this.clientType != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.clientType);
        }
        return size;
    }

    @Override
    public final NanoClientProtocol$ClientHeader mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // 10, 18, 26 and 50 are length-delimited fields 1, 2, 3 and 6. 32, 40 and 56 are
            // varint fields 4, 5 and 7. 0 marks end of input.
            switch (tag) {
                case 0:
                    return this;
                // Unknown tags are stored for writeTo to echo back; a false return, at an
                // end-group tag, ends parsing early.
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // The child is created only when missing, so a repeated field 1 (and likewise
                    // field 3) merges into the same instance.
                    if (this.protocolVersion == null) {
                        this.protocolVersion = new NanoClientProtocol$ProtocolVersion();
                    }
                    input.readMessage(this.protocolVersion);
                    break;
                }
                case 18: {
                    this.clientToken = input.readBytes();
                    break;
                }
                case 26: {
                    if (this.registrationSummary == null) {
                        this.registrationSummary = new NanoClientProtocol$RegistrationSummary();
                    }
                    input.readMessage(this.registrationSummary);
                    break;
                }
                case 32: {
                    this.clientTimeMs = input.readInt64();
                    break;
                }
                case 40: {
                    this.maxKnownServerTimeMs = input.readInt64();
                    break;
                }
                case 50: {
                    // readString decodes UTF-8, and the result replaces any earlier messageId.
                    this.messageId = input.readString();
                    break;
                }
                case 56: {
                    this.clientType = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new header; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static NanoClientProtocol$ClientHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$ClientHeader) MessageNano.mergeFrom(
                new NanoClientProtocol$ClientHeader(), data);
    }

    /**
     * Reads from the stream until tag 0 or an end-group tag, filling a fresh header.
     */
    public static NanoClientProtocol$ClientHeader parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$ClientHeader().mergeFrom(input);
    }
}
