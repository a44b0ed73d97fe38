/*
 * Describes a client by a numeric type, a byte-string name, a 64-bit id and a nested client
 * configuration message, and converts it to and from the protocol buffer wire format. writeTo
 * emits the present fields in field order 1 to 4, and computeSerializedSize sums those same
 * fields. mergeFrom reads them back by tag, so all three must agree on field numbers and wire
 * types. NanoAndroidService$AndroidTiclState holds an instance in its metadata field.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$ClientConfigP;

public final class NanoAndroidService$AndroidTiclState$Metadata extends ExtendableMessageNano {
        /**
         * Single shared zero-length array, created on first use under the library lock.
         */
        private static volatile NanoAndroidService$AndroidTiclState$Metadata[] _emptyArray;
        public byte[] clientName;
        /**
         * Boxed so that an absent type (null) differs from a type of 0, which is still written.
         */
        public Integer clientType;
        public NanoClientProtocol$ClientConfigP clientConfig = null;
        /**
         * Boxed for the same reason: null means absent, while 0 is a real value that gets written.
         */
        public Long ticlId = null;

        public static NanoAndroidService$AndroidTiclState$Metadata[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NanoAndroidService$AndroidTiclState$Metadata[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NanoAndroidService$AndroidTiclState$Metadata() {
            clear();
        }

        /**
         * Returns every field to absent and discards kept unknown data; the constructor calls it,
         * and callers may use it to reuse an instance.
         */
        public final NanoAndroidService$AndroidTiclState$Metadata clear() {
            this.clientType = null;
            this.clientName = null;
            this.ticlId = null;
            this.clientConfig = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.clientType != null) {
                // Written as a plain int32 varint, so a negative type takes the full ten-byte
                // varint encoding.
                output.writeInt32(1, this.clientType.intValue());
            }
            if (this.clientName != null) {
                output.writeBytes(2, this.clientName);
            }
            if (this.ticlId != null) {
                output.writeInt64(3, this.ticlId.longValue());
            }
            if (this.clientConfig != null) {
                output.writeMessage(4, this.clientConfig);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Must match writeTo field for field, or the cached size would mislead the length
            // prefix used when this message is nested.
            int size = super.computeSerializedSize();
            if (this.clientType != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.clientType.intValue());
            }
            if (this.clientName != null) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.clientName);
            }
            if (this.ticlId != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.ticlId.longValue());
            }
            if (this.clientConfig != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, this.clientConfig);
            }
            return size;
        }

        @Override
        public final NanoAndroidService$AndroidTiclState$Metadata mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break;
                    // Tag 8 is field 1 as a varint ((1 << 3) | 0); a later value replaces an
                    // earlier one.
                    case 8:
                        this.clientType = Integer.valueOf(input.readInt32());
                        continue;
                    // Tag 18 is field 2, length-delimited; the last name read wins.
                    case 18:
                        this.clientName = input.readBytes();
                        continue;
                    // Tag 24 is field 3 as a varint ((3 << 3) | 0).
                    case 24:
                        this.ticlId = Long.valueOf(input.readInt64());
                        continue;
                    // Tag 34 is field 4, length-delimited ((4 << 3) | 2); a second occurrence
                    // merges into the same configuration instance.
                    case 34:
                        if (this.clientConfig == null) {
                            this.clientConfig = new NanoClientProtocol$ClientConfigP();
                        }
                        input.readMessage(this.clientConfig);
                        continue;
                    default:
                        // Unrecognized tags are kept; a false result stops the loop and returns
                        // this.
                        if (!storeUnknownField(input, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Builds a fresh instance from the whole array and throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static NanoAndroidService$AndroidTiclState$Metadata parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (NanoAndroidService$AndroidTiclState$Metadata) MessageNano.mergeFrom(new NanoAndroidService$AndroidTiclState$Metadata(), data);
        }

        public static NanoAndroidService$AndroidTiclState$Metadata parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new NanoAndroidService$AndroidTiclState$Metadata().mergeFrom(input);
        }
    }
