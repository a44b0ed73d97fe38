/*
 * Carries a scheduler event as an optional version message, an event name and a 64-bit id, and
 * converts it to and from the protocol buffer wire format. Values go out through writeTo, sized by
 * computeSerializedSize, and come back through parseFrom, which hands a new instance to mergeFrom.
 * The id is a boxed Long, so null (absent and never written) stays distinct from zero, which is
 * written.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$Version;

public final class NanoAndroidService$AndroidSchedulerEvent extends ExtendableMessageNano {
    /**
     * Shared zero-length array, built lazily once by emptyArray and reused on every later call.
     */
    private static volatile NanoAndroidService$AndroidSchedulerEvent[] _emptyArray;
    public String eventName;
    public Long ticlId;
    public NanoClientProtocol$Version version = null;

    public static NanoAndroidService$AndroidSchedulerEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$AndroidSchedulerEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$AndroidSchedulerEvent() {
        clear();
    }

    /**
     * Resets every field to absent and drops kept unknown fields, so a reused instance parses as
     * if new; the constructor relies on this for its initial state.
     */
    public final NanoAndroidService$AndroidSchedulerEvent clear() {
        this.version = null;
        this.eventName = null;
        this.ticlId = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        if (this.eventName != null) {
            output.writeString(2, this.eventName);
        }
        if (this.ticlId != null) {
            // A present id of 0 is still written, because only null is skipped.
            output.writeInt64(3, this.ticlId.longValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Must cover exactly the fields writeTo emits; otherwise the length prefix written when
        // this message is nested elsewhere would be wrong.
        int size = super.computeSerializedSize();
        if (this.version != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        if (this.eventName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.eventName);
        }
        if (this.ticlId != null) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.ticlId.longValue());
        }
        return size;
    }

    @Override
    public final NanoAndroidService$AndroidSchedulerEvent mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1, length-delimited; a repeated version field merges into the
                // same instance instead of replacing it.
                case 10:
                    if (this.version == null) {
                        this.version = new NanoClientProtocol$Version();
                    }
                    input.readMessage(this.version);
                    continue;
                // Tag 18 is field 2, length-delimited ((2 << 3) | 2); a later name overwrites an
                // earlier one.
                case 18:
                    this.eventName = input.readString();
                    continue;
                // Tag 24 is field 3 as a varint ((3 << 3) | 0); the decoded value is boxed so the
                // field reads as present even when it is 0.
                case 24:
                    this.ticlId = Long.valueOf(input.readInt64());
                    continue;
                default:
                    // Unknown tags are stored for later writing; a false result ends parsing and
                    // returns this.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static NanoAndroidService$AndroidSchedulerEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$AndroidSchedulerEvent) MessageNano.mergeFrom(new NanoAndroidService$AndroidSchedulerEvent(), data);
    }

    public static NanoAndroidService$AndroidSchedulerEvent parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoAndroidService$AndroidSchedulerEvent().mergeFrom(input);
    }
}
