/*
 * Carries a result status, an integer code limited to the three constants below plus an optional
 * text description, and encodes it as a protocol buffer message. Null means unset for both fields,
 * and only non-null fields are written or counted in the size.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$StatusP extends ExtendableMessageNano {
	private static volatile NanoClientProtocol$StatusP[] _emptyArray;
	/**
	 * Values accepted for code; mergeFrom drops any other number read for field 1.
	 */
	public static final int SUCCESS = 1;
	public static final int TRANSIENT_FAILURE = 2;
	public static final int PERMANENT_FAILURE = 3;
	/**
	 * Boxed so that null can mean the code was never set.
	 */
	public Integer code;
	public String description;

	public static NanoClientProtocol$StatusP[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new NanoClientProtocol$StatusP[0];
				}
			}
		}
		return _emptyArray;
	}

	public NanoClientProtocol$StatusP() {
		this.clear();
	}

	public NanoClientProtocol$StatusP clear() {
		this.code = null;
		this.description = null;
		this.unknownFieldData = null;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (this.code != null) {
			// Field 1 as a varint; e.g. code 3 takes 1 tag byte plus 1 value byte.
			output.writeInt32(1, this.code.intValue());
		}
		if (this.description != null) {
			output.writeString(2, this.description);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (this.code != null) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, this.code.intValue());
		}
		if (this.description != null) {
			// Tag, length prefix and UTF-8 bytes, e.g. "ok" gives 1 + 1 + 2 = 4 bytes.
			size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
		}
		return size;
	}

	@Override
	public NanoClientProtocol$StatusP mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				case 8:
					// Tag 8 is field 1 as a varint (1<<3|0).
					int value = input.readInt32();
					// Unknown enum values are ignored
					switch (value) {
						case 1:
						case 2:
						case 3:
							// Falls through into default, whose break only leaves the inner
							// switch; a rejected value such as 7 leaves code as it was and is not
							// stored as an unknown field either.
							this.code = Integer.valueOf(value);
						default:
							break;
					}
					break;
				// Tag 18 is field 2, length-delimited (2<<3|2); a later occurrence replaces the
				// earlier string.
				case 18:
					this.description = input.readString();
					break;
				default:
					if (!this.storeUnknownField(input, tag)) {
						return this;
					}
					break;
			}
		}
	}

	public static NanoClientProtocol$StatusP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return (NanoClientProtocol$StatusP) MessageNano.mergeFrom(new NanoClientProtocol$StatusP(), data);
	}

	public static NanoClientProtocol$StatusP parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return (new NanoClientProtocol$StatusP()).mergeFrom(input);
	}
}
