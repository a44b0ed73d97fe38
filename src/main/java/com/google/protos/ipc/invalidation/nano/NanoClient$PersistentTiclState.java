/*
 * Holds the client's persistent state, an opaque token as bytes and a last-send time in
 * milliseconds, both optional, as a protocol buffer nano message. Null marks an absent field in
 * writeTo and computeSerializedSize alike, so the two stay consistent only if they keep the same
 * checks. mergeFrom fills the fields from tagged input and stores unrecognized tags for
 * re-emission, and parseFrom wraps it for byte arrays and streams.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/**
 *  The client's persistent state.
 */
public final class NanoClient$PersistentTiclState extends ExtendableMessageNano<NanoClient$PersistentTiclState> {

    private static volatile NanoClient$PersistentTiclState[] _emptyArray;
    public static NanoClient$PersistentTiclState[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClient$PersistentTiclState[0];
                }
            }
        }
        return _emptyArray;
    }

    /**  Unique client label for a client. */
    public byte[] clientToken;
    /**  Time that the last message was sent. */
    public Long lastMessageSendTimeMs;

    public NanoClient$PersistentTiclState() {
        clear();
    }

    public final NanoClient$PersistentTiclState clear() {
        clientToken = null;
        lastMessageSendTimeMs = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Only null skips the field; an empty token is non-null and is still written with a zero
        // length.
        if (this.clientToken != null) {
            output.writeBytes(1, this.clientToken);
        }
        if (this.lastMessageSendTimeMs != null) {
            // Written as a varint of the full 64 bits without zigzag: 1000 takes two value bytes
            // plus a tag byte, and a negative time would take ten value bytes.
            output.writeInt64(2, this.lastMessageSendTimeMs);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientToken != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.clientToken);
        }
        if (this.lastMessageSendTimeMs != null) {
            // Must use the same int64 encoding as writeTo, or the cached size would disagree with
            // the bytes actually written.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.lastMessageSendTimeMs);
        }
        return size;
    }

    @Override
    public final NanoClient$PersistentTiclState mergeFrom(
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
                // Tag 10 is clientToken (field 1, length-delimited) and tag 16 is
                // lastMessageSendTimeMs (field 2, varint). Later occurrences of either overwrite
                // earlier ones.
                case 10: {
                    this.clientToken = input.readBytes();
                    break;
                }
                case 16: {
                    this.lastMessageSendTimeMs = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NanoClient$PersistentTiclState parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new NanoClient$PersistentTiclState(), data);
    }
    /**
     * Consumes tags until the input reports its end, so any bytes after this message in the same
     * input are read as more fields of it.
     */
    public static NanoClient$PersistentTiclState parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new NanoClient$PersistentTiclState().mergeFrom(input);
    }
}
