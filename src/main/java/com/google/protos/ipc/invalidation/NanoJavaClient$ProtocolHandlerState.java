/*
 * Holds a protocol handler's persisted state as a protocol buffer message: a message id counter,
 * two millisecond times and the nested batcher state. The boxed scalars are null when absent and
 * are written only when set. A parsed value overwrites any earlier one. The batcher state is
 * merged into an existing instance, so a stream holding field 4 twice ends up with both runs of
 * batched operations appended. Unknown tags are preserved and written back after the known fields.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Message for storing the state of a ProtocolHandler.
 */
public final class NanoJavaClient$ProtocolHandlerState extends ExtendableMessageNano {

  private static volatile NanoJavaClient$ProtocolHandlerState[] _emptyArray;

  public static NanoJavaClient$ProtocolHandlerState[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoJavaClient$ProtocolHandlerState[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * The next outbound message id.
   */
  public java.lang.Integer messageId;

  /**
   * The last known server time in milliseconds.
   */
  public java.lang.Long lastKnownServerTimeMs;

  /**
   * The predicted time at which the next outbound message will be sent.
   */
  public java.lang.Long nextMessageSendTimeMs;

  /**
   * The batcher's state.
   */
  public NanoJavaClient$BatcherState batcherState;

  /**
   * Leaves all four fields null through clear.
   */
  public NanoJavaClient$ProtocolHandlerState() {
    clear();
  }

  public final NanoJavaClient$ProtocolHandlerState clear() {
    messageId = null;
    lastKnownServerTimeMs = null;
    nextMessageSendTimeMs = null;
    batcherState = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // writeInt32 sign-extends negative values, so a negative id would occupy 10 bytes on the wire.
    if (this.messageId != null) {
      output.writeInt32(1, this.messageId);
    }
    if (this.lastKnownServerTimeMs != null) {
      output.writeInt64(2, this.lastKnownServerTimeMs);
    }
    if (this.nextMessageSendTimeMs != null) {
      output.writeInt64(3, this.nextMessageSendTimeMs);
    }
    // Nested as a length-delimited message, its size taken from the batcher's own serialized size.
    if (this.batcherState != null) {
      output.writeMessage(4, this.batcherState);
    }
    // Writes any unknown fields kept from parsing after the known fields.
    super.writeTo(output);
  }

  /**
   * Counts the same fields as writeTo under the same null checks.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.messageId != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.messageId);
    }
    if (this.lastKnownServerTimeMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.lastKnownServerTimeMs);
    }
    if (this.nextMessageSendTimeMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.nextMessageSendTimeMs);
    }
    if (this.batcherState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.batcherState);
    }
    return size;
  }

  /**
   * Tags 8, 16 and 24 are varint fields 1 to 3; tag 34 is the length-delimited field 4.
   */
  @Override
  public final NanoJavaClient$ProtocolHandlerState mergeFrom(
      CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.messageId = input.readInt32();
          break;
        }
        case 16: {
          this.lastKnownServerTimeMs = input.readInt64();
          break;
        }
        case 24: {
          this.nextMessageSendTimeMs = input.readInt64();
          break;
        }
        // Merging in place means the batcher's repeated fields append, rather than replace, when
        // field 4 occurs more than once.
        case 34: {
          if (this.batcherState
              == null) {
            this.batcherState =
                new NanoJavaClient$BatcherState();
          }
          input.readMessage(this.batcherState);
          break;
        }
      }
    }
  }

  /**
   * Parses a full byte array, throwing InvalidProtocolBufferNanoException on malformed data.
   */
  public static NanoJavaClient$ProtocolHandlerState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (NanoJavaClient$ProtocolHandlerState) MessageNano.mergeFrom(new NanoJavaClient$ProtocolHandlerState(), data);
  }

  public static NanoJavaClient$ProtocolHandlerState parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new NanoJavaClient$ProtocolHandlerState().mergeFrom(input);
  }
}
