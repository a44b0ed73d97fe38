/*
 * Message for creating a client: an optional int32 client type (field 1), raw client name bytes
 * (field 2), a nested client configuration (field 3) and a boolean test flag (field 4). All four
 * are nullable and null means absent, so writeTo and computeSerializedSize skip unset ones in
 * matching order before appending retained unknown fields. mergeFrom sets or overwrites the scalar
 * fields, merges a repeated configuration entry into the existing object, and stops at end of
 * input.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$ClientConfigP;
import java.io.IOException;

public final class NanoAndroidService$InternalDowncall$CreateClient extends ExtendableMessageNano {
    private static volatile NanoAndroidService$InternalDowncall$CreateClient[] _emptyArray;
    public NanoClientProtocol$ClientConfigP clientConfig;
    /**
     * Holds the byte array exactly as read or assigned; this class makes no copy, so holders of
     * the same array see each other's changes.
     */
    public byte[] clientName;
    public Integer clientType;
    public Boolean skipStartForTest;

    public static NanoAndroidService$InternalDowncall$CreateClient[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$InternalDowncall$CreateClient[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$InternalDowncall$CreateClient() {
        clear();
    }

    public final NanoAndroidService$InternalDowncall$CreateClient clear() {
        this.clientType = null;
        this.clientName = null;
        this.clientConfig = null;
        this.skipStartForTest = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.clientType != null) {
            // Written as a varint; a negative client type is sign-extended and takes ten bytes
            // after the tag.
            output.writeInt32(1, this.clientType.intValue());
        }
        if (this.clientName != null) {
            output.writeBytes(2, this.clientName);
        }
        if (this.clientConfig != null) {
            output.writeMessage(3, this.clientConfig);
        }
        if (this.skipStartForTest != null) {
            output.writeBool(4, this.skipStartForTest.booleanValue());
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientType != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.clientType.intValue());
        }
        if (this.clientName != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.clientName);
        }
        if (this.clientConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.clientConfig);
        }
        if (this.skipStartForTest != null) {
            // A set flag costs two bytes, tag 32 plus a single 0 or 1 value byte, whether true or
            // false.
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.skipStartForTest.booleanValue());
        }
        return size;
    }

    public final NanoAndroidService$InternalDowncall$CreateClient mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.clientType = Integer.valueOf(input.readInt32());
                    break;
                case 18:
                    // A later field-2 entry replaces the whole array rather than appending to it.
                    this.clientName = input.readBytes();
                    break;
                case 26:
                    // Created on first sight and merged into afterwards, so two field-3 entries
                    // combine instead of the second replacing the first.
                    if (this.clientConfig == null) {
                        this.clientConfig = new NanoClientProtocol$ClientConfigP();
                    }
                    input.readMessage(this.clientConfig);
                    break;
                // Tag 32 is field 4 with the varint wire type (4 << 3 | 0).
                case 32:
                    this.skipStartForTest = Boolean.valueOf(input.readBool());
                    break;
                // Unknown tags are retained for re-serialization; a false result from
                // storeUnknownField ends parsing early.
                default:
                    if (storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static NanoAndroidService$InternalDowncall$CreateClient parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$InternalDowncall$CreateClient) MessageNano.mergeFrom(new NanoAndroidService$InternalDowncall$CreateClient(), data);
    }

    public static NanoAndroidService$InternalDowncall$CreateClient parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$InternalDowncall$CreateClient().mergeFrom(input);
    }
}
