/*
 * Holds an optional nested Version message as field 1 and converts it to and from the protobuf
 * wire format through the nano runtime. clear() sets the defaults the constructor relies on, and
 * writeTo and computeSerializedSize must agree on which fields are emitted. mergeFrom reads tags
 * until input ends and folds repeated occurrences of field 1 into the same nested object. Both
 * parseFrom helpers start from a fresh instance, so their results never carry earlier state.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ProtocolVersion extends ExtendableMessageNano {
    /**
     * Shared zero-length array, created once under the library-wide lock; volatile so the
     * double-checked null test sees a fully published array.
     */
    private static volatile NanoClientProtocol$ProtocolVersion[] _emptyArray;
    public NanoClientProtocol$Version version;

    public static NanoClientProtocol$ProtocolVersion[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$ProtocolVersion[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$ProtocolVersion() {
        clear();
    }

    public final NanoClientProtocol$ProtocolVersion clear() {
        this.version = null;
        this.unknownFieldData = null;
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a value from before the clear.
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != null) {
            // Field 1 costs one tag byte, a varint length, then the nested bytes: a Version of 4
            // bytes adds 1 + 1 + 4 = 6.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        return size;
    }

    public final NanoClientProtocol$ProtocolVersion mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2); a second
                // occurrence merges into the existing Version rather than replacing it.
                case 10:
                    if (this.version == null) {
                        this.version = new NanoClientProtocol$Version();
                    }
                    input.readMessage(this.version);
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

    public static NanoClientProtocol$ProtocolVersion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$ProtocolVersion) MessageNano.mergeFrom(new NanoClientProtocol$ProtocolVersion(), data);
    }

    public static NanoClientProtocol$ProtocolVersion parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$ProtocolVersion().mergeFrom(input);
    }
}
