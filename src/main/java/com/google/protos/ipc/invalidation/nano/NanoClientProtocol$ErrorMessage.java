/*
 * Carries an error code and an optional description and encodes them to and decodes them from the
 * protobuf nano wire format. Only the two codes declared as constants survive parsing: mergeFrom
 * drops any other int read from tag 8 and leaves code as it was. The description comes from tag
 * 18. Other tags are stored as unknown field data for writeTo to emit again.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ErrorMessage extends ExtendableMessageNano {

  private static volatile NanoClientProtocol$ErrorMessage[] _emptyArray;

  public static NanoClientProtocol$ErrorMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$ErrorMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Error code; one of AUTH_FAILURE or UNKNOWN_FAILURE.
   *
   * optional int32 code = 1;
   */
  public Integer code;

  /**
   * Optional textual description of the error.
   *
   * optional string description = 2;
   */
  public String description;

  public NanoClientProtocol$ErrorMessage() {
    clear();
  }

  /**
   * Returns this so calls can be chained. Setting cachedSize to -1 forces the size to be
   * recomputed.
   */
  public NanoClientProtocol$ErrorMessage clear() {
    code = null;
    description = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  public static final int AUTH_FAILURE = 1;

  public static final int UNKNOWN_FAILURE = 10000;

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // writeTo does not check the code against the constants, so whatever Integer is set goes out
    // as field 1.
    if (this.code != null) {
      output.writeInt32(1, this.code);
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
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }
    if (this.description != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
    }
    return size;
  }

  @Override
  public NanoClientProtocol$ErrorMessage mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // End of input.
          return this;
        // Tag 8 is field 1 as a varint. A value of 1 or 10000 sets the code. A value such as 5
        // matches no case, so code keeps its earlier value (null after clear), and the value is
        // not saved as unknown data.
        case 8: {
          int value = input.readInt32();
          switch (value) {
            case NanoClientProtocol$ErrorMessage.AUTH_FAILURE:
            case NanoClientProtocol$ErrorMessage.UNKNOWN_FAILURE:
              this.code = value;
              break;
          }
          break;
        }
        case 18: {
          this.description = input.readString();
          break;
        }
        // Unknown tags go to storeUnknownField. A false result stops parsing and returns the
        // fields read so far.
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$ErrorMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$ErrorMessage(), data);
  }

  public static NanoClientProtocol$ErrorMessage parseFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoClientProtocol$ErrorMessage().mergeFrom(input);
  }
}
