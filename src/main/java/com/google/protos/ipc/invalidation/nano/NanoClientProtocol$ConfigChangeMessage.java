/*
 * Wraps a single optional 64-bit delay in milliseconds and encodes it to and decodes it from the
 * protobuf nano wire format. A null value is left out of both writeTo and computeSerializedSize.
 * mergeFrom reads the value from tag 8 and keeps other tags as unknown field data.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ConfigChangeMessage extends ExtendableMessageNano {

  private static volatile NanoClientProtocol$ConfigChangeMessage[] _emptyArray;

  public static NanoClientProtocol$ConfigChangeMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$ConfigChangeMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Boxed so that null can mean absent; writeTo unboxes it. A repeated tag 8 in the input
   * overwrites the earlier value.
   */
  public Long nextMessageDelayMs;

  public NanoClientProtocol$ConfigChangeMessage() {
    clear();
  }

  /**
   * Sets cachedSize to -1 so that a size cached before the reset is not reused.
   */
  public NanoClientProtocol$ConfigChangeMessage clear() {
    nextMessageDelayMs = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.nextMessageDelayMs != null) {
      output.writeInt64(1, this.nextMessageDelayMs);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.nextMessageDelayMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.nextMessageDelayMs);
    }
    return size;
  }

  @Override
  public NanoClientProtocol$ConfigChangeMessage mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // End of input.
          return this;
        // Tag 8 is field 1 with the varint wire type, read as a signed 64-bit value.
        case 8: {
          this.nextMessageDelayMs = input.readInt64();
          break;
        }
        // Tags other than 8 are stored as unknown data. A false return from storeUnknownField ends
        // parsing early with the fields read so far.
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$ConfigChangeMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$ConfigChangeMessage(), data);
  }

  public static NanoClientProtocol$ConfigChangeMessage parseFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoClientProtocol$ConfigChangeMessage().mergeFrom(input);
  }
}
