/*
 * Bundles a client version record, two lists of property records, a registration-summary flag and
 * a client config message, and converts them to and from the protobuf nano wire format. clear sets
 * the repeated fields to the shared empty array from PropertyRecord.emptyArray(). mergeFrom grows
 * these arrays by appending whole runs of consecutive same-tag entries. writeTo and
 * computeSerializedSize walk the fields in the same order with the same null checks, so the
 * reported size matches the bytes written, and both skip null array elements.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NanoClientProtocol$InfoMessage extends ExtendableMessageNano {

  private static volatile NanoClientProtocol$InfoMessage[] _emptyArray;

  public static NanoClientProtocol$InfoMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$InfoMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Client version.
   *
   * optional .ClientVersion client_version = 1;
   */
  public NanoClientProtocol$ClientVersion clientVersion;

  /**
   * Configuration parameters.
   *
   * repeated .PropertyRecord config_parameter = 2;
   */
  public NanoClientProtocol$PropertyRecord[] configParameter;

  /**
   * Performance counters.
   *
   * repeated .PropertyRecord performance_counter = 3;
   */
  public NanoClientProtocol$PropertyRecord[] performanceCounter;

  /**
   * optional bool server_registration_summary_requested = 4;
   */
  public Boolean serverRegistrationSummaryRequested;

  /**
   * Field 5 is a nested message. mergeFrom creates it on the first tag 42 and merges later
   * occurrences into the same object.
   */
  public NanoClientProtocol$ClientConfigP clientConfig;

  public NanoClientProtocol$InfoMessage() {
    clear();
  }

  /**
   * The array fields reset to a shared zero-length array rather than null, so their length can be
   * read directly. Setting cachedSize to -1 invalidates any cached size.
   */
  public NanoClientProtocol$InfoMessage clear() {
    clientVersion = null;
    configParameter = NanoClientProtocol$PropertyRecord.emptyArray();
    performanceCounter = NanoClientProtocol$PropertyRecord.emptyArray();
    serverRegistrationSummaryRequested = null;
    clientConfig = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.clientVersion != null) {
      output.writeMessage(1, this.clientVersion);
    }
    // Each non-null element becomes its own tag-2 record, in array order; null slots produce no
    // bytes.
    if (this.configParameter != null && this.configParameter.length > 0) {
      for (int i = 0; i < this.configParameter.length; i++) {
        NanoClientProtocol$PropertyRecord element = this.configParameter[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (this.performanceCounter != null && this.performanceCounter.length > 0) {
      for (int i = 0; i < this.performanceCounter.length; i++) {
        NanoClientProtocol$PropertyRecord element = this.performanceCounter[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.serverRegistrationSummaryRequested != null) {
      output.writeBool(4, this.serverRegistrationSummaryRequested);
    }
    if (this.clientConfig != null) {
      output.writeMessage(5, this.clientConfig);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.clientVersion != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientVersion);
    }
    // Skips null elements the same way writeTo does, so the computed total equals the bytes
    // writeTo emits.
    if (this.configParameter != null && this.configParameter.length > 0) {
      for (int i = 0; i < this.configParameter.length; i++) {
        NanoClientProtocol$PropertyRecord element = this.configParameter[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (this.performanceCounter != null && this.performanceCounter.length > 0) {
      for (int i = 0; i < this.performanceCounter.length; i++) {
        NanoClientProtocol$PropertyRecord element = this.performanceCounter[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (this.serverRegistrationSummaryRequested != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.serverRegistrationSummaryRequested);
    }
    if (this.clientConfig != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.clientConfig);
    }
    return size;
  }

  @Override
  public NanoClientProtocol$InfoMessage mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // End of input.
          return this;
        // Tag 10 is field 1, length-delimited. An existing clientVersion is merged into, so split
        // occurrences combine.
        case 10: {
          if (this.clientVersion == null) {
            this.clientVersion = new NanoClientProtocol$ClientVersion();
          }
          input.readMessage(this.clientVersion);
          break;
        }
        case 18: {
          // getRepeatedFieldArrayLength counts how many tag-18 entries follow back to back,
          // including the one whose tag was just read. For example, with two records already held
          // and three consecutive entries ahead, newArray gets length 5 and slots 2 to 4 are
          // filled.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.configParameter == null ? 0 : this.configParameter.length;
          NanoClientProtocol$PropertyRecord[] newArray =
              new NanoClientProtocol$PropertyRecord[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.configParameter, 0, newArray, 0, i);
          }
          // Every element but the last is followed by reading the next tag, which the count shows
          // is 18. The last tag is left unread so that the outer loop's readTag sees the next
          // field's tag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$PropertyRecord();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new NanoClientProtocol$PropertyRecord();
          input.readMessage(newArray[i]);
          this.configParameter = newArray;
          break;
        }
        case 26: {
          // Uses the same append scheme as field 2, for tag 26: the run length is counted, earlier
          // counters are copied to the front and the new ones follow.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.performanceCounter == null ? 0 : this.performanceCounter.length;
          NanoClientProtocol$PropertyRecord[] newArray =
              new NanoClientProtocol$PropertyRecord[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.performanceCounter, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$PropertyRecord();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new NanoClientProtocol$PropertyRecord();
          input.readMessage(newArray[i]);
          this.performanceCounter = newArray;
          break;
        }
        // Tag 32 is field 4 as a varint; a later occurrence overwrites an earlier one.
        case 32: {
          this.serverRegistrationSummaryRequested = input.readBool();
          break;
        }
        case 42: {
          if (this.clientConfig == null) {
            this.clientConfig = new NanoClientProtocol$ClientConfigP();
          }
          input.readMessage(this.clientConfig);
          break;
        }
        // Tags not listed above are stored as unknown field data. A false result from
        // storeUnknownField ends parsing with the fields read so far.
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Starts from a fresh message, so both arrays begin empty and the parsed records are not
   * appended to earlier data.
   */
  public static NanoClientProtocol$InfoMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$InfoMessage(), data);
  }

  public static NanoClientProtocol$InfoMessage parseFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoClientProtocol$InfoMessage().mergeFrom(input);
  }
}
