/*
 * Reports an error to a listener as an optional numeric code, text message and transient flag,
 * fields 1 to 3. Each field is boxed or nullable so absence can be told apart from zero, empty
 * text or false. writeTo emits only non-null fields and computeSerializedSize counts the same
 * ones, then both add the unknown data kept by the base class. mergeFrom maps each tag back to its
 * field and stores unrecognised tags instead of dropping them.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class NanoAndroidService$ListenerUpcall$ErrorUpcall extends
        ExtendableMessageNano {
    private static volatile NanoAndroidService$ListenerUpcall$ErrorUpcall[] _emptyArray;
    /**
     * Null means not set; a set value of 0 is still written.
     */
    public Integer errorCode;
    public String errorMessage;
    public Boolean isTransient;

    public static NanoAndroidService$ListenerUpcall$ErrorUpcall[] emptyArray()
            {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ListenerUpcall$ErrorUpcall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$ListenerUpcall$ErrorUpcall() {
        clear();
    }

    /**
     * Resets to absent and returns this; the constructor relies on it for initial state.
     */
    public NanoAndroidService$ListenerUpcall$ErrorUpcall clear() {
        this.errorCode = null;
        this.errorMessage = null;
        this.isTransient = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.errorCode != null) {
            // Negative codes are sign-extended to 64 bits, so they take ten value bytes; a code of
            // 5 takes two bytes in all with its tag.
            output.writeInt32(1, this.errorCode.intValue());
        }
        if (this.errorMessage != null) {
            output.writeString(2, this.errorMessage);
        }
        if (this.isTransient != null) {
            output.writeBool(3, this.isTransient.booleanValue());
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        // Must mirror writeTo field for field, or the cached size would not match the bytes
        // actually written.
        int size = super.computeSerializedSize();
        if (this.errorCode != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode.intValue());
        }
        if (this.errorMessage != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errorMessage);
        }
        if (this.isTransient != null) {
            return size + CodedOutputByteBufferNano.computeBoolSize(3, this.isTransient.booleanValue());
        }
        return size;
    }

    public NanoAndroidService$ListenerUpcall$ErrorUpcall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means input ended; break exits the switch to the return below.
                case 0:
                    break;
                // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited and 24 is field 3
                // as a varint; repeated occurrences overwrite earlier values.
                case 8:
                    this.errorCode = Integer.valueOf(input.readInt32());
                    continue;
                case 18:
                    this.errorMessage = input.readString();
                    continue;
                case 24:
                    this.isTransient = Boolean.valueOf(input.readBool());
                    continue;
                default:
                    // Unknown tags are stored for re-serialization; when storeUnknownField reports
                    // false the break ends parsing.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static NanoAndroidService$ListenerUpcall$ErrorUpcall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$ListenerUpcall$ErrorUpcall) MessageNano.mergeFrom(new NanoAndroidService$ListenerUpcall$ErrorUpcall(), data);
    }

    public static NanoAndroidService$ListenerUpcall$ErrorUpcall parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Parses from the stream's current position until readTag yields 0 or storeUnknownField
        // reports false.
        return new NanoAndroidService$ListenerUpcall$ErrorUpcall().mergeFrom(input);
    }
}
