/*
 * Holds five optional fields: a nested ProtocolVersion (1), client token bytes (2), a nested
 * RegistrationSummary (3), server time in milliseconds (4, int64) and a message id string (5). A
 * null field is absent on the wire. writeTo() and computeSerializedSize() test the same nulls in
 * the same field order, so the cached size matches the bytes written. In mergeFrom(), a repeated
 * bytes, string or integer field keeps the last value seen, while a repeated nested message merges
 * into the existing object.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ServerHeader extends ExtendableMessageNano {

  public NanoClientProtocol$ProtocolVersion protocolVersion;

  /**
   * Only null means absent, so an empty array is still written as field 2 with a zero-length
   * prefix.
   */
  public byte[] clientToken;

  public NanoClientProtocol$RegistrationSummary registrationSummary;

  /** Server time in milliseconds. */
  public Long serverTimeMs;

  public String messageId;

  private static volatile NanoClientProtocol$ServerHeader[] _emptyArray;
  public static NanoClientProtocol$ServerHeader[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$ServerHeader[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoClientProtocol$ServerHeader() {
    clear();
  }

  public final NanoClientProtocol$ServerHeader clear() {
    protocolVersion = null;
    clientToken = null;
    registrationSummary = null;
    serverTimeMs = null;
    messageId = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (protocolVersion != null) {
      output.writeMessage(1, protocolVersion);
    }
    if (clientToken != null) {
      output.writeBytes(2, clientToken);
    }
    if (registrationSummary != null) {
      output.writeMessage(3, registrationSummary);
    }
    // The boxed Long is unboxed here. An int64 varint takes one to ten bytes, and every negative
    // value takes ten.
    if (serverTimeMs != null) {
      output.writeInt64(4, serverTimeMs);
    }
    if (messageId != null) {
      output.writeString(5, messageId);
    }
    // Stored unknown fields and extensions follow the five known fields.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (protocolVersion != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, protocolVersion);
    }
    if (clientToken != null) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, clientToken);
    }
    if (registrationSummary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, registrationSummary);
    }
    if (serverTimeMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, serverTimeMs);
    }
    if (messageId != null) {
      size += CodedOutputByteBufferNano.computeStringSize(5, messageId);
    }
    return size;
  }

  @Override
  public final NanoClientProtocol$ServerHeader mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result ends the merge and keeps every field already read.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // The nested object is created only on the first tag 10, so a later occurrence merges
          // into it rather than replacing it. Tag 26 treats registrationSummary the same way.
          if (protocolVersion == null) {
            protocolVersion = new NanoClientProtocol$ProtocolVersion();
          }
          input.readMessage(protocolVersion);
          break;
        }
        case 18: {
          // Tag 18 replaces any earlier token with the newly read bytes.
          clientToken = input.readBytes();
          break;
        }
        case 26: {
          if (registrationSummary == null) {
            registrationSummary = new NanoClientProtocol$RegistrationSummary();
          }
          input.readMessage(registrationSummary);
          break;
        }
        // Tag 32 is field 4 encoded as a varint. Tag 42 is field 5, length-delimited and decoded
        // as UTF-8.
        case 32: {
          serverTimeMs = input.readInt64();
          break;
        }
        case 42: {
          messageId = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Both parse methods start from a fresh instance, so the result holds only what the input
   * contains. The byte-array form reports malformed data as InvalidProtocolBufferNanoException.
   */
  public static NanoClientProtocol$ServerHeader parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$ServerHeader(), data);
  }

  public static NanoClientProtocol$ServerHeader parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new NanoClientProtocol$ServerHeader().mergeFrom(input);
  }
}
