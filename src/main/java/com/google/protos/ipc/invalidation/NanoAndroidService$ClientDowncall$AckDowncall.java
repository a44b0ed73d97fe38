/*
 * Holds one opaque byte string in field 1 and converts it to and from the protocol buffer wire
 * format. writeTo, computeSerializedSize and mergeFrom agree on that single field and carry any
 * other fields through as unknown data.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoAndroidService$ClientDowncall$AckDowncall extends ExtendableMessageNano {
        /**
         * One zero-length array returned by every call to emptyArray, built lazily under the
         * library lock.
         */
        private static volatile NanoAndroidService$ClientDowncall$AckDowncall[] _emptyArray;
        public byte[] ackHandle;

        public static NanoAndroidService$ClientDowncall$AckDowncall[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NanoAndroidService$ClientDowncall$AckDowncall[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NanoAndroidService$ClientDowncall$AckDowncall() {
            clear();
        }

        /**
         * Marks the handle absent, drops unknown data and sets cachedSize to -1 so the size is
         * recomputed.
         */
        public final NanoAndroidService$ClientDowncall$AckDowncall clear() {
            this.ackHandle = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null is skipped, but an empty array is still written, as a zero-length field.
            if (this.ackHandle != null) {
                output.writeBytes(1, this.ackHandle);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ackHandle != null) {
                // Size is tag plus length varint plus bytes; a 16-byte handle gives 1 + 1 + 16 =
                // 18 bytes.
                return size + CodedOutputByteBufferNano.computeBytesSize(1, this.ackHandle);
            }
            return size;
        }

        @Override
        public final NanoAndroidService$ClientDowncall$AckDowncall mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break;
                    // Tag 10 is field 1, length-delimited ((1 << 3) | 2); a later handle
                    // overwrites an earlier one.
                    case 10:
                        this.ackHandle = input.readBytes();
                        continue;
                    default:
                        // Other tags are kept as unknown data; a false result ends the loop and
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
         * Parses a full byte array into a new instance and throws
         * InvalidProtocolBufferNanoException on malformed data.
         */
        public static NanoAndroidService$ClientDowncall$AckDowncall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (NanoAndroidService$ClientDowncall$AckDowncall) MessageNano.mergeFrom(new NanoAndroidService$ClientDowncall$AckDowncall(), data);
        }

        public static NanoAndroidService$ClientDowncall$AckDowncall parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new NanoAndroidService$ClientDowncall$AckDowncall().mergeFrom(input);
        }
    }
