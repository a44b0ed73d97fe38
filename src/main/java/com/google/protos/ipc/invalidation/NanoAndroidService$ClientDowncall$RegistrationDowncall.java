/*
 * Holds two repeated lists of ObjectIdP messages, field 1 for registrations and field 2 for
 * unregistrations, and converts them to and from the protobuf nano wire format. writeTo and
 * computeSerializedSize walk the two arrays in the same order and skip the same null entries, so
 * the length a parent records before this message's bytes matches what is actually written.
 * mergeFrom appends parsed entries to any arrays already present rather than replacing them. The
 * static parseFrom methods always start from a fresh, cleared instance.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$ObjectIdP;
import java.io.IOException;

public final class NanoAndroidService$ClientDowncall$RegistrationDowncall extends ExtendableMessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray and published through the
     * volatile field so other threads see it fully built.
     */
    private static volatile NanoAndroidService$ClientDowncall$RegistrationDowncall[] _emptyArray;

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * under the library-wide lock keeps two racing threads from each creating an array.
     */
    public static NanoAndroidService$ClientDowncall$RegistrationDowncall[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$ClientDowncall$RegistrationDowncall[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$ObjectIdP[] registrations;
    public NanoClientProtocol$ObjectIdP[] unregistrations;

    public NanoAndroidService$ClientDowncall$RegistrationDowncall() {
        clear();
    }

    public final NanoAndroidService$ClientDowncall$RegistrationDowncall clear() {
        // Starts both lists as ObjectIdP's shared empty arrays rather than null; the null checks
        // in writeTo, computeSerializedSize and mergeFrom still cover fields a caller later sets
        // to null.
        this.registrations = NanoClientProtocol$ObjectIdP.emptyArray();
        this.unregistrations = NanoClientProtocol$ObjectIdP.emptyArray();
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        NanoClientProtocol$ObjectIdP element;
        // Each non-null element becomes one field-1 entry with its own length prefix; null
        // elements are skipped here and in computeSerializedSize alike, keeping the two in step.
        if (this.registrations != null && this.registrations.length > 0) {
            for (i = 0; i < this.registrations.length; i++) {
                element = this.registrations[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.unregistrations != null && this.unregistrations.length > 0) {
            for (i = 0; i < this.unregistrations.length; i++) {
                element = this.unregistrations[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // Unknown fields kept by mergeFrom are written after the known fields.
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int i;
        NanoClientProtocol$ObjectIdP element;
        // Starts from the size of retained unknown fields, then adds tag, length prefix and body
        // for each non-null element.
        int size = super.computeSerializedSize();
        if (this.registrations != null && this.registrations.length > 0) {
            for (i = 0; i < this.registrations.length; i++) {
                element = this.registrations[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.unregistrations != null && this.unregistrations.length > 0) {
            for (i = 0; i < this.unregistrations.length; i++) {
                element = this.unregistrations[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    public final NanoAndroidService$ClientDowncall$RegistrationDowncall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                case 10:
                    // Counts the run of consecutive field-1 entries so the array grows once per
                    // run. Example: 2 existing registrations and 3 entries in a row give
                    // arrayLength 3 and a new array of 5; indexes 2 and 3 are filled inside the
                    // loop, each followed by reading the next identical tag, and index 4 after the
                    // loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.registrations == null ? 0 : this.registrations.length;
                    NanoClientProtocol$ObjectIdP[] newArray = new NanoClientProtocol$ObjectIdP[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.registrations, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new NanoClientProtocol$ObjectIdP();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last entry of the run is read without consuming a following tag, leaving
                    // the next field's tag for the outer readTag.
                    newArray[i] = new NanoClientProtocol$ObjectIdP();
                    input.readMessage(newArray[i]);
                    this.registrations = newArray;
                    break;
                // Tag 18 is field 2, length-delimited; handled exactly like field 1 but grows the
                // unregistrations array.
                case 18:
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i2 = this.unregistrations == null ? 0 : this.unregistrations.length;
                    NanoClientProtocol$ObjectIdP[] newArray2 = new NanoClientProtocol$ObjectIdP[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.unregistrations, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length - 1) {
                        newArray2[i2] = new NanoClientProtocol$ObjectIdP();
                        input.readMessage(newArray2[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray2[i2] = new NanoClientProtocol$ObjectIdP();
                    input.readMessage(newArray2[i2]);
                    this.unregistrations = newArray2;
                    break;
                // Any other tag is kept as unknown data; when storeUnknownField reports false,
                // parsing stops and the message is returned as read so far.
                default:
                    if (storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Parses one complete byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static NanoAndroidService$ClientDowncall$RegistrationDowncall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$ClientDowncall$RegistrationDowncall) MessageNano.mergeFrom(new NanoAndroidService$ClientDowncall$RegistrationDowncall(), data);
    }

    /**
     * Reads from the stream until tag 0, the end of input, or until storeUnknownField reports
     * false.
     */
    public static NanoAndroidService$ClientDowncall$RegistrationDowncall parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NanoAndroidService$ClientDowncall$RegistrationDowncall().mergeFrom(input);
    }
}
