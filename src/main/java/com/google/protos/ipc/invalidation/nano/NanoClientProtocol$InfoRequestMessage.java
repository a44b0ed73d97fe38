/*
 * Holds a repeated list of requested info types and converts it to and from the protobuf nano wire
 * format. When reading, only GET_PERFORMANCE_COUNTERS (1) is kept and other values are dropped.
 * mergeFrom accepts both the unpacked form, one tag 8 per value, and the packed form under tag 10,
 * and appends accepted values to any already held. writeTo emits only the unpacked form.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NanoClientProtocol$InfoRequestMessage extends ExtendableMessageNano {

  private static volatile NanoClientProtocol$InfoRequestMessage[] _emptyArray;

  public static NanoClientProtocol$InfoRequestMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$InfoRequestMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * The requested information types; only GET_PERFORMANCE_COUNTERS is kept when parsing.
   *
   * Field 1 (info_type), repeated.
   */
  public int[] infoType;

  public NanoClientProtocol$InfoRequestMessage() {
    clear();
  }

  /**
   * Resets to the library's shared empty int array, so infoType starts as a zero-length array.
   * Setting cachedSize to -1 forces the size to be recomputed.
   */
  public NanoClientProtocol$InfoRequestMessage clear() {
    infoType = WireFormatNano.EMPTY_INT_ARRAY;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  public static final int GET_PERFORMANCE_COUNTERS = 1;

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.infoType != null && this.infoType.length > 0) {
      for (int i = 0; i < this.infoType.length; i++) {
        output.writeInt32(1, this.infoType[i]);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.infoType != null && this.infoType.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.infoType.length; i++) {
        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.infoType[i]);
      }
      size += dataSize;
      // Adds one byte per element for the tag, since tag 8 fits in a single varint byte. For {1,
      // 1} this gives 2 data bytes plus 2 tag bytes, 4 in total.
      size += 1 * this.infoType.length;
    }
    return size;
  }

  @Override
  public NanoClientProtocol$InfoRequestMessage mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // End of input.
          return this;
        case 8: {
          // The count covers the run of consecutive tag-8 entries, including the one whose tag was
          // just read. That is why the loop reads a tag only before the second and later values.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int[] values = new int[arrayLength];
          int i = 0;
          int j = 0;
          while (i < arrayLength) {
            if (i != 0) {
              input.readTag();
            }
            int value = input.readInt32();
            switch (value) {
              case NanoClientProtocol$InfoRequestMessage.GET_PERFORMANCE_COUNTERS:
                values[j++] = value;
                break;
              default:
                // The value is an unknown enum value so skip it.
                break;
            }
            i++;
          }
          // Appends only the j accepted values. If infoType is empty and every value was accepted,
          // the scratch array is used as is. For example, with existing {1} and input values 1
          // then 99, j is 1 and infoType becomes {1, 1}.
          if (j != 0) {
            int k = infoType == null ? 0 : infoType.length;
            if (k == 0 && j == values.length) {
              infoType = values;
            } else {
              int[] newValues = new int[k + j];
              if (k != 0) {
                java.lang.System.arraycopy(infoType, 0, newValues, 0, k);
              }
              java.lang.System.arraycopy(values, 0, newValues, k, j);
              infoType = newValues;
            }
          }
          break;
        }
        case 10: {
          // In the packed form a byte length is followed by the values back to back. The pushed
          // limit confines reads to those bytes, and popLimit restores the outer limit in every
          // case.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // The first pass only counts accepted values, so the result array can be sized exactly;
          // for packed values 1, 7, 1 it counts 2.
          while (input.getBytesUntilLimit() > 0) {
            int value = input.readInt32();
            switch (value) {
              case NanoClientProtocol$InfoRequestMessage.GET_PERFORMANCE_COUNTERS:
                arrayLength++;
                break;
              default:
                // The value is an unknown enum value so skip it.
                break;
            }
          }
          if (arrayLength != 0) {
            // The second pass re-reads the same bytes from startPos, copying earlier values to the
            // front and appending accepted ones after them. When nothing is accepted, the first
            // pass has already consumed the packed bytes, so no rewind happens.
            input.rewindToPosition(startPos);
            int i = infoType == null ? 0 : infoType.length;
            int[] newValues = new int[arrayLength + i];
            if (i != 0) {
              java.lang.System.arraycopy(infoType, 0, newValues, 0, i);
            }
            while (input.getBytesUntilLimit() > 0) {
              int value = input.readInt32();
              switch (value) {
                case NanoClientProtocol$InfoRequestMessage.GET_PERFORMANCE_COUNTERS:
                  newValues[i++] = value;
                  break;
                default:
                  // The value is an unknown enum value so skip it.
                  break;
              }
            }
            infoType = newValues;
          }
          input.popLimit(limit);
          break;
        }
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$InfoRequestMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$InfoRequestMessage(), data);
  }

  public static NanoClientProtocol$InfoRequestMessage parseFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoClientProtocol$InfoRequestMessage().mergeFrom(input);
  }
}
