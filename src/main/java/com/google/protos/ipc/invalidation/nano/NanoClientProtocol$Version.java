/*
 * Holds a major and a minor version number, each an optional 32-bit integer, and encodes them as
 * fields 1 and 2 of a protocol buffer message. Null means a number is unset, so it is neither
 * written nor counted in the size, and parsing fills only the fields whose tags appear.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$Version extends ExtendableMessageNano {
	private static volatile NanoClientProtocol$Version[] _emptyArray;
	/**
	 * Boxed Integer so that unset (null) can be told apart from 0, which is still written when
	 * set.
	 */
	public Integer majorVersion;
	public Integer minorVersion;

	public static NanoClientProtocol$Version[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new NanoClientProtocol$Version[0];
				}
			}
		}
		return _emptyArray;
	}

	public NanoClientProtocol$Version() {
		this.clear();
	}

	public NanoClientProtocol$Version clear() {
		this.majorVersion = null;
		this.minorVersion = null;
		this.unknownFieldData = null;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (this.majorVersion != null) {
			output.writeInt32(1, this.majorVersion.intValue());
		}
		if (this.minorVersion != null) {
			output.writeInt32(2, this.minorVersion.intValue());
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (this.majorVersion != null) {
			// Int32 varint size: majorVersion 300 takes 1 tag byte plus 2 value bytes = 3, while a
			// negative value is sign-extended to 64 bits and takes 10 value bytes.
			size += CodedOutputByteBufferNano.computeInt32Size(1, this.majorVersion.intValue());
		}
		if (this.minorVersion != null) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, this.minorVersion.intValue());
		}
		return size;
	}

	@Override
	public NanoClientProtocol$Version mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				// Tags 8 and 16 are fields 1 and 2 as varints (n<<3|0); any value is accepted, and
				// a repeated field keeps the last one read.
				case 8:
					this.majorVersion = Integer.valueOf(input.readInt32());
					break;
				case 16:
					this.minorVersion = Integer.valueOf(input.readInt32());
					break;
				default:
					// Unrecognized tags go to the base class; a false result ends parsing early
					// and returns what has been read.
					if (!this.storeUnknownField(input, tag)) {
						return this;
					}
					break;
			}
		}
	}

	public static NanoClientProtocol$Version parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return (NanoClientProtocol$Version) MessageNano.mergeFrom(new NanoClientProtocol$Version(), data);
	}

	public static NanoClientProtocol$Version parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return (new NanoClientProtocol$Version()).mergeFrom(input);
	}
}
