/*
 * Reports that registering an object failed, carrying the object id, a transient flag and a text
 * message as fields 1 to 3. Fields are nullable so absence stays distinct from false or empty
 * text. writeTo emits the non-null ones in field order before the base class's unknown data, and
 * computeSerializedSize mirrors it. mergeFrom maps tags back to fields, merging a repeated object
 * id into the existing nested message and keeping unrecognised tags.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$ObjectIdP;
import java.io.IOException;

public final class NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall extends
        ExtendableMessageNano {
    private static volatile NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall[] _emptyArray;
    /**
     * Null means absent, distinct from an explicit false.
     */
    public Boolean transient_;
    public String message;
    public NanoClientProtocol$ObjectIdP objectId;

    public static NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall[] emptyArray()
            {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall() {
        clear();
    }

    /**
     * Resets to absent and returns this; the constructor relies on it.
     */
    public NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall clear() {
        this.objectId = null;
        this.transient_ = null;
        this.message = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.objectId != null) {
            output.writeMessage(1, this.objectId);
        }
        if (this.transient_ != null) {
            // Written as field 2 with one tag byte and one value byte.
            output.writeBool(2, this.transient_.booleanValue());
        }
        if (this.message != null) {
            output.writeString(3, this.message);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        // Must match writeTo field for field, or the cached size disagrees with the bytes written
        // when this message is nested.
        int size = super.computeSerializedSize();
        if (this.objectId != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.objectId);
        }
        if (this.transient_ != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.transient_.booleanValue());
        }
        if (this.message != null) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.message);
        }
        return size;
    }

    public NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means input ended; break exits the switch to the return.
                case 0:
                    break;
                // Tag 10 is field 1 length-delimited; 16 is field 2 as a varint (2 << 3 | 0); 26
                // is field 3 length-delimited.
                case 10:
                    // Created only once, so a second occurrence of field 1 merges into the same
                    // object rather than replacing it.
                    if (this.objectId == null) {
                        this.objectId = new NanoClientProtocol$ObjectIdP();
                    }
                    input.readMessage(this.objectId);
                    continue;
                case 16:
                    this.transient_ = Boolean.valueOf(input.readBool());
                    continue;
                case 26:
                    // A later string replaces an earlier one.
                    this.message = input.readString();
                    continue;
                default:
                    // Unrecognised tags are kept as unknown data; a false result stops parsing
                    // through the break.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall) MessageNano.mergeFrom(new NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall(), data);
    }

    public static NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until the end of input.
        return new NanoAndroidService$ListenerUpcall$RegistrationFailureUpcall().mergeFrom(input);
    }
}
