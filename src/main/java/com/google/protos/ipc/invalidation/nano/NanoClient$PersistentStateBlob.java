/*
 * Bundles the persisted client state with an authentication code into one protocol buffer nano
 * message for stable storage. Encoding writes the nested ticlState as length-delimited field 1 and
 * the raw code bytes as field 2, followed by any unknown fields kept from parsing. Decoding walks
 * tags until the input ends. The class only carries the two values, and nothing here checks the
 * code against the state.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

/**
 *  State blob written and read from stable storage.
 */
public final class NanoClient$PersistentStateBlob extends ExtendableMessageNano<NanoClient$PersistentStateBlob> {

    private static volatile NanoClient$PersistentStateBlob[] _emptyArray;
    public static NanoClient$PersistentStateBlob[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClient$PersistentStateBlob[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 
     * Opaque-to-the-storage-layer state blob.
     */
    public NanoClient$PersistentTiclState ticlState;
    /**
     * 
     * Opaque-to-the-storage-layer authentication code.
     */
    public byte[] authenticationCode;

    public NanoClient$PersistentStateBlob() {
        clear();
    }

    public final NanoClient$PersistentStateBlob clear() {
        ticlState = null;
        // Null means absent, but an empty array is still present and is written as one tag byte
        // plus a zero length byte.
        authenticationCode = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.ticlState != null) {
            output.writeMessage(1, this.ticlState);
        }
        if (this.authenticationCode != null) {
            output.writeBytes(2, this.authenticationCode);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ticlState != null) {
            // Adds the tag, the length prefix and the nested message's own size, so any change to
            // ticlState's encoding also changes this total.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.ticlState);
        }
        if (this.authenticationCode != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.authenticationCode);
        }
        return size;
    }

    @Override
    public final NanoClient$PersistentStateBlob mergeFrom(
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
                // Tag 10 is field 1, length-delimited. A second occurrence merges into the
                // existing ticlState, so fields it does not carry keep their earlier values.
                case 10: {
                    if (this.ticlState == null) {
                        this.ticlState = new NanoClient$PersistentTiclState();
                    }
                    input.readMessage(this.ticlState);
                    break;
                }
                // Tag 18 is field 2, length-delimited (2 << 3 | 2). Unlike the nested message, a
                // repeated occurrence replaces the earlier bytes outright.
                case 18: {
                    this.authenticationCode = input.readBytes();
                    break;
                }
            }
        }
    }

    /**
     * Malformed data is reported as InvalidProtocolBufferNanoException, and no partly filled
     * message is returned.
     */
    public static NanoClient$PersistentStateBlob parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new NanoClient$PersistentStateBlob(), data);
    }
    public static NanoClient$PersistentStateBlob parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new NanoClient$PersistentStateBlob().mergeFrom(input);
    }
}
