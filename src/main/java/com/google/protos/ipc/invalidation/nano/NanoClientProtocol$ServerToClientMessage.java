/*
 * Holds one server-to-client message as up to eight optional sub-messages, and converts it to and
 * from the protocol buffer wire format. A null field means that sub-message is absent: writeTo
 * skips it, computeSerializedSize adds nothing for it, and mergeFrom creates it only when its tag
 * appears. writeTo and computeSerializedSize test the same fields in the same field-number order,
 * so a size computed before writing matches the bytes written. The base class keeps unrecognized
 * fields and writes them after the known ones.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ServerToClientMessage extends ExtendableMessageNano {
	/**
	 * Shared zero-length array built lazily by emptyArray; volatile so a thread that sees it
	 * non-null also sees the finished array.
	 */
	private static volatile NanoClientProtocol$ServerToClientMessage[] _emptyArray;

	public NanoClientProtocol$ConfigChangeMessage configChangeMessage;
	public NanoClientProtocol$ErrorMessage errorMessage;
	public NanoClientProtocol$ServerHeader header;
	public NanoClientProtocol$InfoRequestMessage infoRequestMessage;
	public NanoClientProtocol$InvalidationMessage invalidationMessage;
	public NanoClientProtocol$RegistrationStatusMessage registrationStatusMessage;
	public NanoClientProtocol$RegistrationSyncRequestMessage registrationSyncRequestMessage;
	public NanoClientProtocol$TokenControlMessage tokenControlMessage;

	/**
	 * Double-checked creation: the unlocked test skips the lock once the array exists, and the
	 * second test under InternalNano.LAZY_INIT_LOCK stops racing callers from each building one,
	 * so all callers get one instance.
	 */
	public static NanoClientProtocol$ServerToClientMessage[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new NanoClientProtocol$ServerToClientMessage[0];
				}
			}
		}
		return _emptyArray;
	}

	public NanoClientProtocol$ServerToClientMessage() {
		this.clear();
	}

	/**
	 * Resets every sub-message and unknown data and returns this for chaining; -1 in cachedSize
	 * marks the size as not yet computed.
	 */
	public NanoClientProtocol$ServerToClientMessage clear() {
		this.header = null;
		this.tokenControlMessage = null;
		this.invalidationMessage = null;
		this.registrationStatusMessage = null;
		this.registrationSyncRequestMessage = null;
		this.configChangeMessage = null;
		this.infoRequestMessage = null;
		this.errorMessage = null;
		this.unknownFieldData = null;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
		if (this.header != null) {
			output.writeMessage(1, this.header);
		}
		if (this.tokenControlMessage != null) {
			output.writeMessage(2, this.tokenControlMessage);
		}
		if (this.invalidationMessage != null) {
			output.writeMessage(3, this.invalidationMessage);
		}
		if (this.registrationStatusMessage != null) {
			output.writeMessage(4, this.registrationStatusMessage);
		}
		if (this.registrationSyncRequestMessage != null) {
			output.writeMessage(5, this.registrationSyncRequestMessage);
		}
		if (this.configChangeMessage != null) {
			output.writeMessage(6, this.configChangeMessage);
		}
		if (this.infoRequestMessage != null) {
			output.writeMessage(7, this.infoRequestMessage);
		}
		if (this.errorMessage != null) {
			output.writeMessage(8, this.errorMessage);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (this.header != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
		}
		if (this.tokenControlMessage != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(2, this.tokenControlMessage);
		}
		if (this.invalidationMessage != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(3, this.invalidationMessage);
		}
		if (this.registrationStatusMessage != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(4, this.registrationStatusMessage);
		}
		if (this.registrationSyncRequestMessage != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(5, this.registrationSyncRequestMessage);
		}
		if (this.configChangeMessage != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(6, this.configChangeMessage);
		}
		if (this.infoRequestMessage != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(7, this.infoRequestMessage);
		}
		if (this.errorMessage != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(8, this.errorMessage);
		}
		return size;
	}

	@Override
	public NanoClientProtocol$ServerToClientMessage mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				case 10:
					// An existing sub-message is reused, so a field that appears twice is merged
					// into one object instead of being replaced by the later copy.
					if (this.header == null) {
						this.header = new NanoClientProtocol$ServerHeader();
					}
					input.readMessage(this.header);
					break;
				case 18:
					if (this.tokenControlMessage == null) {
						this.tokenControlMessage = new NanoClientProtocol$TokenControlMessage();
					}
					input.readMessage(this.tokenControlMessage);
					break;
				case 26:
					if (this.invalidationMessage == null) {
						this.invalidationMessage = new NanoClientProtocol$InvalidationMessage();
					}
					input.readMessage(this.invalidationMessage);
					break;
				case 34:
					if (this.registrationStatusMessage == null) {
						this.registrationStatusMessage = new NanoClientProtocol$RegistrationStatusMessage();
					}
					input.readMessage(this.registrationStatusMessage);
					break;
				case 42:
					if (this.registrationSyncRequestMessage == null) {
						this.registrationSyncRequestMessage = new NanoClientProtocol$RegistrationSyncRequestMessage();
					}
					input.readMessage(this.registrationSyncRequestMessage);
					break;
				case 50:
					if (this.configChangeMessage == null) {
						this.configChangeMessage = new NanoClientProtocol$ConfigChangeMessage();
					}
					input.readMessage(this.configChangeMessage);
					break;
				case 58:
					if (this.infoRequestMessage == null) {
						this.infoRequestMessage = new NanoClientProtocol$InfoRequestMessage();
					}
					input.readMessage(this.infoRequestMessage);
					break;
				case 66:
					if (this.errorMessage == null) {
						this.errorMessage = new NanoClientProtocol$ErrorMessage();
					}
					input.readMessage(this.errorMessage);
					break;
				default:
					// Other tags go to the base class to skip and store; when it returns false,
					// parsing stops and the message read so far is returned.
					if (!this.storeUnknownField(input, tag)) {
						return this;
					}
					break;
			}
		}
	}

	/**
	 * Parses the whole array into a fresh message, so no earlier field values carry over.
	 */
	public static NanoClientProtocol$ServerToClientMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
		return (NanoClientProtocol$ServerToClientMessage) MessageNano.mergeFrom(new NanoClientProtocol$ServerToClientMessage(), data);
	}

	public static NanoClientProtocol$ServerToClientMessage parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
		return (new NanoClientProtocol$ServerToClientMessage()).mergeFrom(input);
	}
}
