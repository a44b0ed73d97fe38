/*
 * Pairs a saved client state message with a byte-string digest and converts the pair to and from
 * the protocol buffer wire format. The digest is carried as opaque bytes; nothing shown here
 * computes it or checks it against the state. writeTo, computeSerializedSize and mergeFrom all use
 * field 1 for the state and field 2 for the digest.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoAndroidService$AndroidTiclStateWithDigest extends ExtendableMessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray, created once on first use.
     */
    private static volatile NanoAndroidService$AndroidTiclStateWithDigest[] _emptyArray;
    public byte[] digest;
    public NanoAndroidService$AndroidTiclState state = null;

    public static NanoAndroidService$AndroidTiclStateWithDigest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$AndroidTiclStateWithDigest[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$AndroidTiclStateWithDigest() {
        clear();
    }

    /**
     * Clears both fields and any kept unknown data and marks the cached size stale with -1.
     */
    public final NanoAndroidService$AndroidTiclStateWithDigest clear() {
        this.state = null;
        this.digest = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The state is nested with a length prefix taken from its own serialized size; a non-null
        // but empty digest is still written as a zero-length field.
        if (this.state != null) {
            output.writeMessage(1, this.state);
        }
        if (this.digest != null) {
            output.writeBytes(2, this.digest);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // The sum must match writeTo exactly, because the state's size also feeds into its length
        // prefix.
        int size = super.computeSerializedSize();
        if (this.state != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.state);
        }
        if (this.digest != null) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.digest);
        }
        return size;
    }

    @Override
    public final NanoAndroidService$AndroidTiclStateWithDigest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1, length-delimited; a second state merges into the first, so
                // its scheduled tasks are appended to those already read.
                case 10:
                    if (this.state == null) {
                        this.state = new NanoAndroidService$AndroidTiclState();
                    }
                    input.readMessage(this.state);
                    continue;
                case 18:
                    // Tag 18 is field 2; a later digest replaces an earlier one.
                    this.digest = input.readBytes();
                    continue;
                default:
                    // Unrecognized tags are stored; a false result stops parsing and returns this.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
     */
    public static NanoAndroidService$AndroidTiclStateWithDigest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$AndroidTiclStateWithDigest) MessageNano.mergeFrom(new NanoAndroidService$AndroidTiclStateWithDigest(), data);
    }

    public static NanoAndroidService$AndroidTiclStateWithDigest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoAndroidService$AndroidTiclStateWithDigest().mergeFrom(input);
    }
}
