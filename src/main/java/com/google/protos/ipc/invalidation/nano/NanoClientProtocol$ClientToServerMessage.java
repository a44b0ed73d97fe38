/*
 * Wraps one outbound client message: a header plus up to five body messages, each a nested nano
 * protocol buffer in fields 1 to 6. Nothing here limits how many bodies are set; writeTo writes
 * each non-null one length-prefixed in field order, and the base class then appends unknown
 * fields. writeMessage prefixes each child with the size cached by the size pass. So
 * computeSerializedSize, reached through getSerializedSize or toByteArray, must run after the last
 * change to any child and before writeTo. mergeFrom creates missing children on demand and merges
 * repeated entries into them.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ClientToServerMessage extends
        ExtendableMessageNano {

    /**
     * Shared zero-length array, built once under the library's lazy-init lock; being volatile
     * makes the double-checked read see it fully built.
     */
    private static volatile NanoClientProtocol$ClientToServerMessage[] _emptyArray;

    public static NanoClientProtocol$ClientToServerMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$ClientToServerMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The common header.
     */
    public NanoClientProtocol$ClientHeader header;

    /**
     * Fields 2 to 6 each hold a nested message. Field 5 uses the InvalidationMessage type under
     * the name invalidationAckMessage.
     */
    public NanoClientProtocol$InitializeMessage initializeMessage;

    public NanoClientProtocol$RegistrationMessage registrationMessage;

    public NanoClientProtocol$RegistrationSyncMessage registrationSyncMessage;

    public NanoClientProtocol$InvalidationMessage invalidationAckMessage;

    public NanoClientProtocol$InfoMessage infoMessage;

    public NanoClientProtocol$ClientToServerMessage() {
        clear();
    }

    /**
     * Drops the references to all child messages rather than clearing the children, so child
     * objects also held elsewhere keep their contents.
     */
    public final NanoClientProtocol$ClientToServerMessage clear() {
        header = null;
        initializeMessage = null;
        registrationMessage = null;
        registrationSyncMessage = null;
        invalidationAckMessage = null;
        infoMessage = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Each set child is written as tag, length, then the child's bytes, in field order 1 to 6,
     * before the unknown fields.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.initializeMessage != null) {
            output.writeMessage(2, this.initializeMessage);
        }
        if (this.registrationMessage != null) {
            output.writeMessage(3, this.registrationMessage);
        }
        if (this.registrationSyncMessage != null) {
            output.writeMessage(4, this.registrationSyncMessage);
        }
        if (this.invalidationAckMessage != null) {
            output.writeMessage(5, this.invalidationAckMessage);
        }
        if (this.infoMessage != null) {
            output.writeMessage(6, this.infoMessage);
        }
        super.writeTo(output);
    }

    /**
     * Each term is tag byte plus length varint plus the child's own size, which the child's
     * getSerializedSize recomputes and caches. Example: a 20-byte header adds 1 + 1 + 20 = 22
     * bytes. A 200-byte child needs a 2-byte length, giving 203.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.initializeMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.initializeMessage);
        }
        if (this.registrationMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.registrationMessage);
        }
        if (this.registrationSyncMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.registrationSyncMessage);
        }
        if (this.invalidationAckMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.invalidationAckMessage);
        }
        if (this.infoMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.infoMessage);
        }
        return size;
    }

    @Override
    public final NanoClientProtocol$ClientToServerMessage mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // All six tags, 10 to 50 in steps of 8, are fields 1 to 6 with wire type 2
            // (length-delimited). 0 marks end of input.
            switch (tag) {
                case 0:
                    return this;
                // Tags outside fields 1 to 6 are kept for writeTo to echo. A false return, at an
                // end-group tag, stops parsing.
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A missing child is created once, and readMessage then merges into it. So two
                    // header entries in one input combine, with later scalar values winning.
                    if (this.header == null) {
                        this.header = new NanoClientProtocol$ClientHeader();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 18: {
                    if (this.initializeMessage == null) {
                        this.initializeMessage = new NanoClientProtocol$InitializeMessage();
                    }
                    input.readMessage(this.initializeMessage);
                    break;
                }
                case 26: {
                    if (this.registrationMessage == null) {
                        this.registrationMessage = new NanoClientProtocol$RegistrationMessage();
                    }
                    input.readMessage(this.registrationMessage);
                    break;
                }
                case 34: {
                    if (this.registrationSyncMessage == null) {
                        this.registrationSyncMessage = new NanoClientProtocol$RegistrationSyncMessage();
                    }
                    input.readMessage(this.registrationSyncMessage);
                    break;
                }
                case 42: {
                    if (this.invalidationAckMessage == null) {
                        this.invalidationAckMessage = new NanoClientProtocol$InvalidationMessage();
                    }
                    input.readMessage(this.invalidationAckMessage);
                    break;
                }
                case 50: {
                    if (this.infoMessage == null) {
                        this.infoMessage = new NanoClientProtocol$InfoMessage();
                    }
                    input.readMessage(this.infoMessage);
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new message; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static NanoClientProtocol$ClientToServerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$ClientToServerMessage) MessageNano.mergeFrom(
                new NanoClientProtocol$ClientToServerMessage(), data);
    }

    /**
     * Reads from the stream until tag 0 or an end-group tag, filling a fresh message.
     */
    public static NanoClientProtocol$ClientToServerMessage parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$ClientToServerMessage().mergeFrom(input);
    }
}
