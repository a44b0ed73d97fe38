/*
 * Top-level downcall message: an optional int64 serial number plus up to five optional nested
 * messages for version, start, stop, ack and a registration list, each a nullable reference where
 * null means the field is absent. writeTo and computeSerializedSize emit and count the set fields
 * in field-number order 1 to 6, followed by retained unknown fields. mergeFrom fills fields in
 * place and merges repeated occurrences of a nested message into the existing object. The
 * parseFrom helpers begin from a cleared instance.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$Version;
import java.io.IOException;

public final class NanoAndroidService$ClientDowncall extends ExtendableMessageNano {
    private static volatile NanoAndroidService$ClientDowncall[] _emptyArray;
    public NanoAndroidService$ClientDowncall$AckDowncall ack;
    public NanoAndroidService$ClientDowncall$RegistrationDowncall registrations;
    /**
     * Boxed so that null can mean "not set", distinct from a serial of 0.
     */
    public Long serial;
    public NanoAndroidService$ClientDowncall$StartDowncall start;
    public NanoAndroidService$ClientDowncall$StopDowncall stop;
    public NanoClientProtocol$Version version;

    public static NanoAndroidService$ClientDowncall[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ClientDowncall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$ClientDowncall() {
        clear();
    }

    /**
     * Resets every field to absent; the constructor relies on this, and returning this lets a
     * reused instance be cleared and merged in one chain.
     */
    public final NanoAndroidService$ClientDowncall clear() {
        this.serial = null;
        this.version = null;
        this.start = null;
        this.stop = null;
        this.ack = null;
        this.registrations = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only non-null fields are written. Field 1 is a varint: a serial of 5 takes one tag byte
        // plus one value byte, while a negative serial takes ten value bytes.
        if (this.serial != null) {
            output.writeInt64(1, this.serial.longValue());
        }
        if (this.version != null) {
            output.writeMessage(2, this.version);
        }
        if (this.start != null) {
            output.writeMessage(3, this.start);
        }
        if (this.stop != null) {
            output.writeMessage(4, this.stop);
        }
        if (this.ack != null) {
            output.writeMessage(5, this.ack);
        }
        // The nested registration message is written with its own length prefix, which
        // computeSerializedSize must count in the same way.
        if (this.registrations != null) {
            output.writeMessage(6, this.registrations);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.serial != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.serial.longValue());
        }
        if (this.version != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.version);
        }
        if (this.start != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.start);
        }
        if (this.stop != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.stop);
        }
        if (this.ack != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.ack);
        }
        if (this.registrations != null) {
            // Returning early for the last field gives the same total as adding to size and
            // falling through.
            return size + CodedOutputByteBufferNano.computeMessageSize(6, this.registrations);
        }
        return size;
    }

    public final NanoAndroidService$ClientDowncall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A repeated field-1 entry overwrites the earlier value, so the last one read
                    // wins.
                    this.serial = Long.valueOf(input.readInt64());
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2); tags 26, 34, 42 and 50 follow
                // the same pattern for fields 3 to 6.
                case 18:
                    // The nested object is created only the first time; a later entry with the
                    // same tag is merged into it rather than replacing it.
                    if (this.version == null) {
                        this.version = new NanoClientProtocol$Version();
                    }
                    input.readMessage(this.version);
                    break;
                case 26:
                    if (this.start == null) {
                        this.start = new NanoAndroidService$ClientDowncall$StartDowncall();
                    }
                    input.readMessage(this.start);
                    break;
                case 34:
                    if (this.stop == null) {
                        this.stop = new NanoAndroidService$ClientDowncall$StopDowncall();
                    }
                    input.readMessage(this.stop);
                    break;
                case 42:
                    if (this.ack == null) {
                        this.ack = new NanoAndroidService$ClientDowncall$AckDowncall();
                    }
                    input.readMessage(this.ack);
                    break;
                case 50:
                    if (this.registrations == null) {
                        this.registrations = new NanoAndroidService$ClientDowncall$RegistrationDowncall();
                    }
                    input.readMessage(this.registrations);
                    break;
                // Unrecognised tags are kept as unknown data so writeTo can reproduce them; if
                // storeUnknownField reports false, parsing stops here and returns what was read.
                default:
                    if (storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static NanoAndroidService$ClientDowncall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$ClientDowncall) MessageNano.mergeFrom(new NanoAndroidService$ClientDowncall(), data);
    }

    public static NanoAndroidService$ClientDowncall parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$ClientDowncall().mergeFrom(input);
    }
}
