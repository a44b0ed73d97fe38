/*
 * Holds a send request made of an optional nested version message and an opaque byte payload, and
 * converts it to and from the protocol buffer wire format. Callers set the public fields and
 * serialize through writeTo, whose sizes come from computeSerializedSize. Parsing goes through
 * parseFrom, which runs mergeFrom over a fresh instance. A null field means the field is absent,
 * and absent fields are skipped when writing.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$Version;

public final class NanoAndroidService$AndroidNetworkSendRequest extends ExtendableMessageNano {
    /**
     * One zero-length array, created on the first call to emptyArray and handed out to every later
     * caller.
     */
    private static volatile NanoAndroidService$AndroidNetworkSendRequest[] _emptyArray;
    public byte[] message;
    public NanoClientProtocol$Version version = null;

    /**
     * Uses double-checked locking on the library-wide lazy-init lock; the volatile field lets the
     * unsynchronized first check see a fully built array.
     */
    public static NanoAndroidService$AndroidNetworkSendRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$AndroidNetworkSendRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$AndroidNetworkSendRequest() {
        clear();
    }

    public final NanoAndroidService$AndroidNetworkSendRequest clear() {
        this.version = null;
        this.message = null;
        this.unknownFieldData = null;
        // -1 marks the cached serialized size as stale, so it is recomputed after the reset
        // instead of reusing a size from old contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Fields go out in ascending field-number order, then super.writeTo appends any unknown
        // fields kept from parsing.
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        if (this.message != null) {
            output.writeBytes(2, this.message);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // The super call counts retained unknown fields, and each present field adds its tag,
        // length prefix and payload.
        int size = super.computeSerializedSize();
        if (this.version != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        if (this.message != null) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.message);
        }
        return size;
    }

    @Override
    public final NanoAndroidService$AndroidNetworkSendRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which leaves the loop through case 0 and
            // returns this.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2; an existing version is
                // merged into rather than replaced.
                case 10:
                    if (this.version == null) {
                        this.version = new NanoClientProtocol$Version();
                    }
                    input.readMessage(this.version);
                    continue;
                case 18:
                    // A later field 2 overwrites an earlier payload, so the last value read wins.
                    this.message = input.readBytes();
                    continue;
                default:
                    // Unrecognized tags are kept so they survive re-serialization; a false result
                    // stops parsing and returns what has been read so far.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static NanoAndroidService$AndroidNetworkSendRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$AndroidNetworkSendRequest) MessageNano.mergeFrom(new NanoAndroidService$AndroidNetworkSendRequest(), data);
    }

    public static NanoAndroidService$AndroidNetworkSendRequest parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoAndroidService$AndroidNetworkSendRequest().mergeFrom(input);
    }
}
