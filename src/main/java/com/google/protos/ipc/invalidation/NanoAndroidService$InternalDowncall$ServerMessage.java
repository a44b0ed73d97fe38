/*
 * Holds one optional byte-array payload as a protocol buffer message and converts it to and from
 * the wire format. writeTo and computeSerializedSize must agree, because the computed size is
 * cached and used when this message is embedded in another one. mergeFrom reads tags until the
 * input ends and keeps any tag it does not recognise as unknown field data, so that data is
 * written back out by the base class.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NanoAndroidService$InternalDowncall$ServerMessage extends
        ExtendableMessageNano {
    /**
     * Shared zero-length array, created at most once under the library lock; the volatile read
     * lets later callers skip the lock entirely.
     */
    private static volatile NanoAndroidService$InternalDowncall$ServerMessage[] _emptyArray;
    /**
     * Null means the field is absent and nothing is written for it.
     */
    public byte[] data;

    public static NanoAndroidService$InternalDowncall$ServerMessage[] emptyArray()
            {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$InternalDowncall$ServerMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$InternalDowncall$ServerMessage() {
        clear();
    }

    public NanoAndroidService$InternalDowncall$ServerMessage clear() {
        this.data = null;
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it after
        // a reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null) {
            output.writeBytes(1, this.data);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.data != null) {
            // For a 3-byte payload this adds 5: one tag byte, one length byte and the 3 data
            // bytes.
            return size + CodedOutputByteBufferNano.computeBytesSize(1, this.data);
        }
        return size;
    }

    public NanoAndroidService$InternalDowncall$ServerMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 marks the end of input; break only leaves the switch and falls to the
                // return below, while continue reads the next tag.
                case 0:
                    break;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); a later
                // occurrence replaces an earlier one.
                case 10:
                    this.data = input.readBytes();
                    continue;
                default:
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static NanoAndroidService$InternalDowncall$ServerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Builds a fresh message and fills it from the whole array through the library's static
        // mergeFrom.
        return (NanoAndroidService$InternalDowncall$ServerMessage) MessageNano.mergeFrom(new NanoAndroidService$InternalDowncall$ServerMessage(), data);
    }

    public static NanoAndroidService$InternalDowncall$ServerMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$InternalDowncall$ServerMessage().mergeFrom(input);
    }
}
