/*
 * Wraps a list of RegistrationSubtree messages as repeated field 1, so each subtree, and through
 * it each ObjectIdP, is nested length-delimited inside this message. clear() installs the shared
 * empty subtree array. writeTo() and computeSerializedSize() skip null entries identically, and
 * mergeFrom() grows the array to append every run of decoded subtrees. Unknown tags are stored by
 * the base class and emitted after the subtrees.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NanoClientProtocol$RegistrationSyncMessage extends ExtendableMessageNano {

  /** Registration subtrees being synchronized. */
  public NanoClientProtocol$RegistrationSubtree[] subtree;

  private static volatile NanoClientProtocol$RegistrationSyncMessage[] _emptyArray;
  /**
   * Shares one zero-length array among all callers. It is built lazily under the library-wide
   * lock, and the volatile field publishes it to other threads.
   */
  public static NanoClientProtocol$RegistrationSyncMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$RegistrationSyncMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoClientProtocol$RegistrationSyncMessage() {
    clear();
  }

  public final NanoClientProtocol$RegistrationSyncMessage clear() {
    // Reuses the subtree class's shared empty array, so a freshly cleared message allocates
    // nothing for this field.
    subtree = NanoClientProtocol$RegistrationSubtree.emptyArray();
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Entries are written in array order, each under tag 1. Because mergeFrom appends, parsing
    // keeps that order.
    if (subtree != null && subtree.length > 0) {
      for (int i = 0; i < subtree.length; i++) {
        NanoClientProtocol$RegistrationSubtree element = subtree[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (subtree != null && subtree.length > 0) {
      for (int i = 0; i < subtree.length; i++) {
        NanoClientProtocol$RegistrationSubtree element = subtree[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public final NanoClientProtocol$RegistrationSyncMessage mergeFrom(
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
          // The run of consecutive tag-10 entries is counted from the one already read, then the
          // input rewinds, so the array grows once per run rather than once per entry. Separate
          // runs divided by other fields each trigger another copy.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = subtree == null ? 0 : subtree.length;
          NanoClientProtocol$RegistrationSubtree[] newArray =
              new NanoClientProtocol$RegistrationSubtree[i + arrayLength];
          if (i != 0) {
            System.arraycopy(subtree, 0, newArray, 0, i);
          }
          // Each entry but the last is read and then its following tag 10 is consumed. The last
          // entry is read alone, because the tag after it belongs to the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$RegistrationSubtree();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: no tag follows it
          newArray[i] = new NanoClientProtocol$RegistrationSubtree();
          input.readMessage(newArray[i]);
          subtree = newArray;
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$RegistrationSyncMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$RegistrationSyncMessage(), data);
  }

  public static NanoClientProtocol$RegistrationSyncMessage parseFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoClientProtocol$RegistrationSyncMessage().mergeFrom(input);
  }
}
