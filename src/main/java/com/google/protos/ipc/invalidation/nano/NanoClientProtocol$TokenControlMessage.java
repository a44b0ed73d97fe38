/*
 * Carries one optional byte string, the new token, encoded as field 1 of a protocol buffer
 * message; null means the field is absent and is neither written nor counted in the size.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$TokenControlMessage extends ExtendableMessageNano {
	private static volatile NanoClientProtocol$TokenControlMessage[] _emptyArray;
	/**
	 * Null and empty differ: an empty array is still written, costing 2 bytes, a tag and a zero
	 * length.
	 */
	public byte[] newToken;

	/**
	 * Lazily built shared zero-length array, created at most once under the common nano lock.
	 */
	public static NanoClientProtocol$TokenControlMessage[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new NanoClientProtocol$TokenControlMessage[0];
				}
			}
		}
		return _emptyArray;
	}

	public NanoClientProtocol$TokenControlMessage() {
		this.clear();
	}

	public NanoClientProtocol$TokenControlMessage clear() {
		this.newToken = null;
		this.unknownFieldData = null;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (this.newToken != null) {
			output.writeBytes(1, this.newToken);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (this.newToken != null) {
			// Tag byte, length varint and the bytes themselves, e.g. a 3-byte token adds 1 + 1 + 3
			// = 5.
			size += CodedOutputByteBufferNano.computeBytesSize(1, this.newToken);
		}
		return size;
	}

	@Override
	public NanoClientProtocol$TokenControlMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				// Tag 10 is field 1 length-delimited (1<<3|2); if the field repeats, the last copy
				// replaces the earlier one instead of being merged.
				case 10:
					this.newToken = input.readBytes();
					break;
				default:
					// Unrecognized tags are skipped and kept by the base class; a false result
					// ends parsing with what has been read.
					if (!this.storeUnknownField(input, tag)) {
						return this;
					}
					break;
			}
		}
	}

	public static NanoClientProtocol$TokenControlMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return (NanoClientProtocol$TokenControlMessage) MessageNano.mergeFrom(new NanoClientProtocol$TokenControlMessage(), data);
	}

	public static NanoClientProtocol$TokenControlMessage parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return (new NanoClientProtocol$TokenControlMessage()).mergeFrom(input);
	}
}
