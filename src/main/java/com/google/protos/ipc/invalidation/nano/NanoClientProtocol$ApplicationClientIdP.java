/*
 * Holds a two-field nano protocol buffer message and converts it to and from the wire format. A
 * null field counts as absent. writeTo and computeSerializedSize skip null fields, and both must
 * cover the same fields in the same way. mergeFrom fills the fields from tags until the input
 * ends. The base class keeps unknown tags and writes them back after the known fields.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ApplicationClientIdP extends
        ExtendableMessageNano {

    /**
     * Shared zero-length array, built on first use; being volatile lets the double-checked lock in
     * emptyArray publish it fully to other threads.
     */
    private static volatile NanoClientProtocol$ApplicationClientIdP[] _emptyArray;

    public static NanoClientProtocol$ApplicationClientIdP[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$ApplicationClientIdP[0];
                }
            }
        }
        return _emptyArray;
    }

    public Integer clientType;

    public byte[] clientName;

    public NanoClientProtocol$ApplicationClientIdP() {
        clear();
    }

    /**
     * Sets every field and the unknown-field data back to absent. A cachedSize of -1 makes the
     * next size request recompute the size. Returns this so calls can be chained.
     */
    public final NanoClientProtocol$ApplicationClientIdP clear() {
        clientType = null;
        clientName = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.clientType != null) {
            output.writeInt32(1, this.clientType);
        }
        if (this.clientName != null) {
            output.writeBytes(2, this.clientName);
        }
        super.writeTo(output);
    }

    /**
     * Example: clientType 5 adds 2 bytes (tag byte 8, then varint 5). A 3-byte clientName adds 5
     * bytes (tag 18, length 3, then the data). A negative clientType takes 11 bytes, because int32
     * varints sign-extend to ten bytes.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientType != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.clientType);
        }
        if (this.clientName != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.clientName);
        }
        return size;
    }

    @Override
    public final NanoClientProtocol$ApplicationClientIdP mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means end of input. Tag 8 is field 1 as a varint and 18 is field 2
            // length-delimited; when a field appears twice, the later value overwrites the earlier
            // one.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.clientType = input.readInt32();
                    break;
                }
                case 18: {
                    this.clientName = input.readBytes();
                    break;
                }
            }
        }
    }

    public static NanoClientProtocol$ApplicationClientIdP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$ApplicationClientIdP) MessageNano.mergeFrom(
                new NanoClientProtocol$ApplicationClientIdP(), data);
    }

    public static NanoClientProtocol$ApplicationClientIdP parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$ApplicationClientIdP().mergeFrom(input);
    }
}
