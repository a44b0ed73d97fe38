/*
 * Tells a listener about an invalidation using optional fields: an acknowledgement handle, a
 * specific invalidation, an object id with an unknown version and an invalidate-all flag, numbered
 * 1 to 4. Serialization writes only non-null fields in field order, followed by unknown data kept
 * from parsing, and computeSerializedSize must count the same fields. Parsing allocates the nested
 * messages of fields 2 and 3 only on first sight, so repeated occurrences merge, while the handle
 * and flag are simply overwritten.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$InvalidationP;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$ObjectIdP;
import java.io.IOException;

public final class NanoAndroidService$ListenerUpcall$InvalidateUpcall extends
        ExtendableMessageNano {
    private static volatile NanoAndroidService$ListenerUpcall$InvalidateUpcall[] _emptyArray;
    /**
     * Null means absent; when several occurrences are parsed, the last one wins.
     */
    public byte[] ackHandle;
    /**
     * Null means absent; an explicit false is still written as field 4.
     */
    public Boolean invalidateAll;
    public NanoClientProtocol$ObjectIdP invalidateUnknown;
    public NanoClientProtocol$InvalidationP invalidation;

    public static NanoAndroidService$ListenerUpcall$InvalidateUpcall[] emptyArray()
            {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ListenerUpcall$InvalidateUpcall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$ListenerUpcall$InvalidateUpcall() {
        clear();
    }

    /**
     * Resets every field, including the unknown data, to absent and returns this for chaining.
     */
    public NanoAndroidService$ListenerUpcall$InvalidateUpcall clear() {
        this.ackHandle = null;
        this.invalidation = null;
        this.invalidateUnknown = null;
        this.invalidateAll = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ackHandle != null) {
            output.writeBytes(1, this.ackHandle);
        }
        if (this.invalidation != null) {
            output.writeMessage(2, this.invalidation);
        }
        if (this.invalidateUnknown != null) {
            output.writeMessage(3, this.invalidateUnknown);
        }
        if (this.invalidateAll != null) {
            output.writeBool(4, this.invalidateAll.booleanValue());
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ackHandle != null) {
            // For a 4-byte handle this adds 6: one tag byte, one length byte and four data bytes.
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.ackHandle);
        }
        if (this.invalidation != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.invalidation);
        }
        if (this.invalidateUnknown != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.invalidateUnknown);
        }
        if (this.invalidateAll != null) {
            // Field 4 is counted last, so its size is added on return; true and false both add two
            // bytes.
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.invalidateAll.booleanValue());
        }
        return size;
    }

    public NanoAndroidService$ListenerUpcall$InvalidateUpcall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks end of input; break leaves the switch and reaches the return.
                case 0:
                    break;
                // Tag 10 is field 1 length-delimited (1 << 3 | 2); 18 and 26 are fields 2 and 3,
                // and 32 is field 4 as a varint.
                case 10:
                    this.ackHandle = input.readBytes();
                    continue;
                case 18:
                    // Allocates only on first sight so later occurrences merge into the same
                    // nested object.
                    if (this.invalidation == null) {
                        this.invalidation = new NanoClientProtocol$InvalidationP();
                    }
                    input.readMessage(this.invalidation);
                    continue;
                case 26:
                    if (this.invalidateUnknown == null) {
                        this.invalidateUnknown = new NanoClientProtocol$ObjectIdP();
                    }
                    input.readMessage(this.invalidateUnknown);
                    continue;
                case 32:
                    this.invalidateAll = Boolean.valueOf(input.readBool());
                    continue;
                default:
                    // Unknown tags are stored for re-serialization; a false result ends the loop
                    // through the break.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static NanoAndroidService$ListenerUpcall$InvalidateUpcall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Builds a fresh message and fills it from the whole array through the library's static
        // mergeFrom.
        return (NanoAndroidService$ListenerUpcall$InvalidateUpcall) MessageNano.mergeFrom(new NanoAndroidService$ListenerUpcall$InvalidateUpcall(), data);
    }

    public static NanoAndroidService$ListenerUpcall$InvalidateUpcall parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$ListenerUpcall$InvalidateUpcall().mergeFrom(input);
    }
}
