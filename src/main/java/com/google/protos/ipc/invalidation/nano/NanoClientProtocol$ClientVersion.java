/*
 * Holds four optional client version fields and converts them to and from the protobuf nano wire
 * format. A null field means absent: writeTo and computeSerializedSize skip nulls. mergeFrom fills
 * fields from tags 10, 18, 26 and 34 and keeps any other tag as unknown field data, which the
 * superclass writes back out. The version field is a nested message that mergeFrom creates on
 * first sight and merges into afterwards, while each later string occurrence replaces the earlier
 * one.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ClientVersion extends ExtendableMessageNano {

  private static volatile NanoClientProtocol$ClientVersion[] _emptyArray;

  /**
   * Returns one shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK. The
   * volatile field and the second null check stop two threads from both creating it or seeing it
   * half-built.
   */
  public static NanoClientProtocol$ClientVersion[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$ClientVersion[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Client version information.
   *
   * optional .Version version = 1;
   */
  public NanoClientProtocol$Version version;

  /**
   * Client platform information (e.g., Linux-x86).
   *
   * optional string platform = 2;
   */
  public String platform;

  /**
   * Sent as field 3 with string type; null leaves it out of the output.
   */
  public String language;

  /**
   * Opaque application information (e.g., application identifier and version).
   *
   * optional string application_info = 4;
   */
  public String applicationInfo;

  public NanoClientProtocol$ClientVersion() {
    clear();
  }

  /**
   * Resets every field to absent. Setting cachedSize to -1 makes the next size query recompute
   * instead of reusing a stale value.
   */
  public NanoClientProtocol$ClientVersion clear() {
    version = null;
    platform = null;
    language = null;
    applicationInfo = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.version != null) {
      output.writeMessage(1, this.version);
    }
    if (this.platform != null) {
      output.writeString(2, this.platform);
    }
    if (this.language != null) {
      output.writeString(3, this.language);
    }
    if (this.applicationInfo != null) {
      output.writeString(4, this.applicationInfo);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.version != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.version);
    }
    if (this.platform != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.platform);
    }
    if (this.language != null) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.language);
    }
    if (this.applicationInfo != null) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.applicationInfo);
    }
    return size;
  }

  @Override
  public NanoClientProtocol$ClientVersion mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // End of input.
          return this;
        // Tag 10 is field 1 with the length-delimited wire type. An existing version object is
        // merged into rather than replaced, so two occurrences combine their fields.
        case 10: {
          if (this.version == null) {
            this.version = new NanoClientProtocol$Version();
          }
          input.readMessage(this.version);
          break;
        }
        case 18: {
          this.platform = input.readString();
          break;
        }
        case 26: {
          this.language = input.readString();
          break;
        }
        case 34: {
          this.applicationInfo = input.readString();
          break;
        }
        // Unrecognized tags are kept so they can be written out again. If storeUnknownField
        // returns false, parsing stops and returns what has been read so far.
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$ClientVersion parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$ClientVersion(), data);
  }

  public static NanoClientProtocol$ClientVersion parseFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoClientProtocol$ClientVersion().mergeFrom(input);
  }
}
