/*
 * Carries one call into the service: a protocol version plus an optional server payload, network
 * status, address-change flag and client-creation request, as fields 1 to 5. Null means a field is
 * absent, so writeTo emits only non-null fields, in ascending field order, followed by any unknown
 * data kept by the base class. computeSerializedSize counts exactly the same fields. Parsing fills
 * fields by tag and merges into nested messages that already exist instead of replacing them, so
 * parsing twice into one object combines both inputs.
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

public final class NanoAndroidService$InternalDowncall extends ExtendableMessageNano {
    private static volatile NanoAndroidService$InternalDowncall[] _emptyArray;
    public NanoAndroidService$InternalDowncall$CreateClient createClient;
    /**
     * Boxed so that null (absent) stays distinct from an explicit false on the wire.
     */
    public Boolean networkAddrChange;
    public NanoAndroidService$InternalDowncall$NetworkStatus networkStatus;
    public NanoAndroidService$InternalDowncall$ServerMessage serverMessage;
    public NanoClientProtocol$Version version;

    public static NanoAndroidService$InternalDowncall[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$InternalDowncall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$InternalDowncall() {
        clear();
    }

    /**
     * Resets every field and the unknown data to absent and returns this so calls can be chained;
     * the constructor relies on it for initial values.
     */
    public NanoAndroidService$InternalDowncall clear() {
        this.version = null;
        this.serverMessage = null;
        this.networkStatus = null;
        this.networkAddrChange = null;
        this.createClient = null;
        this.unknownFieldData = null;
        // -1 forces the size to be recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        if (this.serverMessage != null) {
            output.writeMessage(2, this.serverMessage);
        }
        if (this.networkStatus != null) {
            output.writeMessage(3, this.networkStatus);
        }
        if (this.networkAddrChange != null) {
            output.writeBool(4, this.networkAddrChange.booleanValue());
        }
        if (this.createClient != null) {
            output.writeMessage(5, this.createClient);
        }
        super.writeTo(output);
    }

    /**
     * Must list the same fields as writeTo; a field present in one but not the other would make
     * the cached size disagree with the bytes written when this message is nested.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        if (this.serverMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.serverMessage);
        }
        if (this.networkStatus != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.networkStatus);
        }
        if (this.networkAddrChange != null) {
            // A boolean always costs two bytes here: one tag byte for field 4 and one varint byte,
            // whether true or false.
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.networkAddrChange.booleanValue());
        }
        if (this.createClient != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(5, this.createClient);
        }
        return size;
    }

    public NanoAndroidService$InternalDowncall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has ended; break exits the switch to the return below.
                case 0:
                    break;
                // Tags 10, 18, 26 and 42 are fields 1, 2, 3 and 5 with the length-delimited wire
                // type; readMessage merges into the existing instance, so a repeated field
                // combines with what was read before.
                case 10:
                    if (this.version == null) {
                        this.version = new NanoClientProtocol$Version();
                    }
                    input.readMessage(this.version);
                    continue;
                case 18:
                    if (this.serverMessage == null) {
                        this.serverMessage = new NanoAndroidService$InternalDowncall$ServerMessage();
                    }
                    input.readMessage(this.serverMessage);
                    continue;
                case 26:
                    if (this.networkStatus == null) {
                        this.networkStatus = new NanoAndroidService$InternalDowncall$NetworkStatus();
                    }
                    input.readMessage(this.networkStatus);
                    continue;
                // Tag 32 is field 4 with the varint wire type (4 << 3 | 0); a later value
                // overwrites an earlier one.
                case 32:
                    this.networkAddrChange = Boolean.valueOf(input.readBool());
                    continue;
                case 42:
                    if (this.createClient == null) {
                        this.createClient = new NanoAndroidService$InternalDowncall$CreateClient();
                    }
                    input.readMessage(this.createClient);
                    continue;
                default:
                    // Unrecognised tags are kept as unknown data; when storeUnknownField returns
                    // false the break leaves the switch and parsing ends.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static NanoAndroidService$InternalDowncall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$InternalDowncall) MessageNano.mergeFrom(new NanoAndroidService$InternalDowncall(), data);
    }

    public static NanoAndroidService$InternalDowncall parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until the end of input.
        return new NanoAndroidService$InternalDowncall().mergeFrom(input);
    }
}
