/*
 * Carries a registration count (field 1, int32) and a digest (field 2, bytes) and converts them to
 * and from the protobuf nano wire format. A null field means the field is absent: clear() nulls
 * both fields, and writeTo() and computeSerializedSize() skip null fields in the same order, so
 * the cached size matches the output. mergeFrom() overwrites each field with the last value seen
 * in the input.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$RegistrationSummary extends ExtendableMessageNano {

  /**
   * Boxed so that null can mean not set. A set value is unboxed when written, and a negative count
   * takes ten bytes as an int32 varint.
   */
  public Integer numRegistrations;

  /**
   * Only null marks this as absent, so an empty array is still written as field 2 with a zero
   * length.
   */
  public byte[] registrationDigest;

  private static volatile NanoClientProtocol$RegistrationSummary[] _emptyArray;
  public static NanoClientProtocol$RegistrationSummary[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$RegistrationSummary[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoClientProtocol$RegistrationSummary() {
    clear();
  }

  public final NanoClientProtocol$RegistrationSummary clear() {
    numRegistrations = null;
    registrationDigest = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (numRegistrations != null) {
      output.writeInt32(1, numRegistrations);
    }
    if (registrationDigest != null) {
      output.writeBytes(2, registrationDigest);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (numRegistrations != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, numRegistrations);
    }
    if (registrationDigest != null) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, registrationDigest);
    }
    return size;
  }

  @Override
  public final NanoClientProtocol$RegistrationSummary mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result stops the merge and returns the message with the fields read so far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 encoded as a varint, and tag 18 is field 2 length-delimited. The same
        // field number with any other wire type falls to the unknown-field store.
        case 8: {
          numRegistrations = input.readInt32();
          break;
        }
        case 18: {
          registrationDigest = input.readBytes();
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$RegistrationSummary parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$RegistrationSummary(), data);
  }

  public static NanoClientProtocol$RegistrationSummary parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new NanoClientProtocol$RegistrationSummary().mergeFrom(input);
  }
}
