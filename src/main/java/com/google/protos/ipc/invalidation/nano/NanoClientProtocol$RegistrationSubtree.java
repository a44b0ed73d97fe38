/*
 * Holds a list of ObjectIdP messages as repeated field 1 and converts it to and from the protobuf
 * nano wire format. clear() sets the defaults. computeSerializedSize() and writeTo() walk the
 * array in the same order and skip null entries the same way, so the computed size matches the
 * bytes written. mergeFrom() appends decoded entries to whatever the array already holds. Tags it
 * does not recognise are kept by the base class and written back after the known field.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NanoClientProtocol$RegistrationSubtree extends ExtendableMessageNano {

  /**
   * After clear() this starts as the shared zero-length array rather than null. Parsing fills
   * every slot it allocates, but null slots set by callers are skipped when writing.
   */
  public NanoClientProtocol$ObjectIdP[] registeredObject;

  private static volatile NanoClientProtocol$RegistrationSubtree[] _emptyArray;
  /**
   * Returns one zero-length array shared by all callers, built on first use with double-checked
   * locking. The volatile field publishes the built array to other threads. Sharing it is harmless
   * because a zero-length array has no slots to change.
   */
  public static NanoClientProtocol$RegistrationSubtree[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$RegistrationSubtree[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoClientProtocol$RegistrationSubtree() {
    clear();
  }

  public final NanoClientProtocol$RegistrationSubtree clear() {
    registeredObject = NanoClientProtocol$ObjectIdP.emptyArray();
    unknownFieldData = null;
    // A value of -1 marks the serialized size as not yet computed, so the next size request
    // recomputes it instead of reusing a stale value.
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (registeredObject != null && registeredObject.length > 0) {
      for (int i = 0; i < registeredObject.length; i++) {
        NanoClientProtocol$ObjectIdP element = registeredObject[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    // Unknown fields and extensions go after field 1, so a parsed message writes back data this
    // class does not model.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (registeredObject != null && registeredObject.length > 0) {
      for (int i = 0; i < registeredObject.length; i++) {
        NanoClientProtocol$ObjectIdP element = registeredObject[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public final NanoClientProtocol$RegistrationSubtree mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result ends the merge early, and entries already appended stay in place.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Tag 10 is field 1 with the length-delimited wire type. The library counts the run of
          // consecutive tag-10 entries starting at the one just read, then rewinds, so one
          // allocation covers the whole run. For example, 2 existing entries and a run of 3 give a
          // 5-slot array.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = registeredObject == null ? 0 : registeredObject.length;
          NanoClientProtocol$ObjectIdP[] newArray =
              new NanoClientProtocol$ObjectIdP[i + arrayLength];
          if (i != 0) {
            System.arraycopy(registeredObject, 0, newArray, 0, i);
          }
          // Every entry but the last is followed by another tag 10, which readTag consumes. In the
          // 5-slot example, this loop reads slots 2 and 3, each followed by a tag, and slot 4 is
          // read below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$ObjectIdP();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: no tag follows it
          newArray[i] = new NanoClientProtocol$ObjectIdP();
          input.readMessage(newArray[i]);
          registeredObject = newArray;
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$RegistrationSubtree parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NanoClientProtocol$RegistrationSubtree(), data);
  }

  public static NanoClientProtocol$RegistrationSubtree parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new NanoClientProtocol$RegistrationSubtree().mergeFrom(input);
  }
}
