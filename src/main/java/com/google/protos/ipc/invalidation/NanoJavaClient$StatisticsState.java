/*
 * Persists the client's statistics as a protocol buffer message holding one repeated list of
 * property records, the counters. clear sets the list to a shared empty array. writeTo emits each
 * non-null record as a field 1 entry, and computeSerializedSize counts the same entries. mergeFrom
 * appends each run of tag 10 after the records already held, so merging two serialized states
 * concatenates their counters without combining records. Unknown tags are preserved and written
 * back.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$PropertyRecord;

/**
 * Persistent state for the statistics.
 */
public final class NanoJavaClient$StatisticsState extends
    ExtendableMessageNano {

  /**
   * Volatile backing for the lazily built shared empty array.
   */
  private static volatile NanoJavaClient$StatisticsState[] _emptyArray;

  public static NanoJavaClient$StatisticsState[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoJavaClient$StatisticsState[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Sets of counters
   */
  public NanoClientProtocol$PropertyRecord[] counter;

  public NanoJavaClient$StatisticsState() {
    clear();
  }

  /**
   * Resets counter to a shared empty array, not null, drops unknown fields and marks the size
   * uncomputed.
   */
  public final NanoJavaClient$StatisticsState clear() {
    counter = NanoClientProtocol$PropertyRecord
        .emptyArray();
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Null arrays and null elements are skipped, so neither produces output.
    if (this.counter != null && this.counter.length > 0) {
      for (int i = 0; i < this.counter.length; i++) {
        NanoClientProtocol$PropertyRecord element =
            this.counter[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  /**
   * Tracks writeTo exactly: the unknown-field bytes plus one message entry per non-null record.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.counter != null && this.counter.length > 0) {
      for (int i = 0; i < this.counter.length; i++) {
        NanoClientProtocol$PropertyRecord element =
            this.counter[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  /**
   * Merges into this instance; tags other than 10 go to unknown-field storage, and 0 ends the
   * loop.
   */
  @Override
  public final NanoJavaClient$StatisticsState mergeFrom(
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
        case 10: {
          // Counts the back-to-back run of tag-10 entries so the array is grown once for the whole
          // run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.counter == null ? 0 : this.counter.length;
          NanoClientProtocol$PropertyRecord[] newArray =
              new NanoClientProtocol$PropertyRecord[i
                  + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.counter, 0, newArray, 0, i);
          }
          // With 1 record held and a run of 3, the array grows to 4. Slots 1 and 2 are read here,
          // each followed by consuming the next repeated tag, and slot 3 is read after the loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$PropertyRecord();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: the tag after it is read by the main loop
          newArray[i] = new NanoClientProtocol$PropertyRecord();
          input.readMessage(newArray[i]);
          this.counter = newArray;
          break;
        }
      }
    }
  }

  /**
   * Parses a full byte array; malformed input throws InvalidProtocolBufferNanoException.
   */
  public static NanoJavaClient$StatisticsState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (NanoJavaClient$StatisticsState) MessageNano.mergeFrom(new NanoJavaClient$StatisticsState(), data);
  }

  /**
   * Builds a fresh instance and merges the stream into it until end of input or an end-group tag.
   */
  public static NanoJavaClient$StatisticsState parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new NanoJavaClient$StatisticsState().mergeFrom(input);
  }
}
