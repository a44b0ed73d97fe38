/*
 * Persists registration manager state as a protocol buffer message: a repeated list of registered
 * object ids, an optional last-known server summary and a repeated list of pending registration
 * operations. clear sets the two lists to shared empty arrays and the summary to null. writeTo and
 * computeSerializedSize both skip null lists and null elements. mergeFrom appends each run of a
 * repeated field to a fresh, larger array and merges a repeated summary into the existing one.
 * Unknown tags are kept for re-serialization, so the message round-trips.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$ObjectIdP;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$RegistrationP;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$RegistrationSummary;

/**
 * Persistent state for the registration manager. Contains:
 *
 * <ul>
 * <li>The last-known registration summary from the server.
 * <li>The current set of registrations known by the client.
 * <li>The pending registration operations.
 * </ul>
 */
public final class NanoJavaClient$RegistrationManagerStateP extends
    ExtendableMessageNano {

  /**
   * Volatile so that a thread reading it without the lock sees a fully constructed array.
   */
  private static volatile NanoJavaClient$RegistrationManagerStateP[] _emptyArray;

  /**
   * Double-checked lazy init; every caller receives the same zero-length instance.
   */
  public static NanoJavaClient$RegistrationManagerStateP[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoJavaClient$RegistrationManagerStateP[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * The full set of registrations known to the client.
   */
  public NanoClientProtocol$ObjectIdP[]
      registrations;

  /**
   * The last known registration summary received from the server.
   */
  public NanoClientProtocol$RegistrationSummary
      lastKnownServerSummary;

  /**
   * The pending registration operations.
   */
  public NanoClientProtocol$RegistrationP[]
      pendingOperations;

  public NanoJavaClient$RegistrationManagerStateP() {
    clear();
  }

  /**
   * Both lists become shared empty arrays, never null, after a clear. They are safe to read but
   * never written into, since mergeFrom always allocates a new array.
   */
  public final NanoJavaClient$RegistrationManagerStateP clear() {
    registrations = NanoClientProtocol$ObjectIdP
        .emptyArray();
    lastKnownServerSummary = null;
    pendingOperations = NanoClientProtocol$RegistrationP
        .emptyArray();
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Each non-null object id becomes its own length-delimited entry for field 1; null slots are
    // skipped.
    if (this.registrations != null && this.registrations.length > 0) {
      for (int i = 0; i < this.registrations.length; i++) {
        NanoClientProtocol$ObjectIdP element =
            this.registrations[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.lastKnownServerSummary != null) {
      output.writeMessage(2, this.lastKnownServerSummary);
    }
    // Pending operations are written as field 3 entries, in array order, so their order survives a
    // round trip.
    if (this.pendingOperations != null && this.pendingOperations.length > 0) {
      for (int i = 0; i < this.pendingOperations.length; i++) {
        NanoClientProtocol$RegistrationP element =
            this.pendingOperations[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    // Appends unknown fields retained from parsing.
    super.writeTo(output);
  }

  /**
   * Same fields, order and null checks as writeTo, so the size matches the bytes written.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.registrations != null && this.registrations.length > 0) {
      for (int i = 0; i < this.registrations.length; i++) {
        NanoClientProtocol$ObjectIdP element =
            this.registrations[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.lastKnownServerSummary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.lastKnownServerSummary);
    }
    if (this.pendingOperations != null && this.pendingOperations.length > 0) {
      for (int i = 0; i < this.pendingOperations.length; i++) {
        NanoClientProtocol$RegistrationP element =
            this.pendingOperations[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    return size;
  }

  /**
   * Tag 10 is field 1, 18 is field 2 and 26 is field 3, all length-delimited (wire type 2).
   */
  @Override
  public final NanoJavaClient$RegistrationManagerStateP mergeFrom(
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
          // Looks ahead to count consecutive entries carrying tag 10, so a run of n registrations
          // costs one array allocation.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Existing elements stay first. With 4 existing ids and a run of 2, the new array has
          // length 6, slot 4 is read in the loop and slot 5 after it.
          int i = this.registrations == null ? 0 : this.registrations.length;
          NanoClientProtocol$ObjectIdP[] newArray =
              new NanoClientProtocol$ObjectIdP[i
                  + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.registrations, 0, newArray, 0, i);
          }
          // Each pass reads one element, then consumes the tag of the next one, which is known to
          // equal tag 10.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$ObjectIdP
                ();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: the tag after it is read by the main loop
          newArray[i] = new NanoClientProtocol$ObjectIdP();
          // The final element's following tag is left for readTag at the top of the outer loop to
          // dispatch.
          input.readMessage(newArray[i]);
          this.registrations = newArray;
          break;
        }
        case 18: {
          // A second summary on the wire merges into the first rather than replacing it.
          if (this.lastKnownServerSummary == null) {
            this.lastKnownServerSummary =
                new NanoClientProtocol$RegistrationSummary();
          }
          input.readMessage(this.lastKnownServerSummary);
          break;
        }
        case 26: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          // Pending operations append after those already held, in wire order.
          int i = this.pendingOperations == null ? 0 : this.pendingOperations.length;
          NanoClientProtocol$RegistrationP[] newArray =
              new NanoClientProtocol$RegistrationP[i
                  + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.pendingOperations, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$RegistrationP();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: the tag after it is read by the main loop
          newArray[i] = new NanoClientProtocol$RegistrationP
              ();
          input.readMessage(newArray[i]);
          this.pendingOperations = newArray;
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array; malformed or truncated data throws
   * InvalidProtocolBufferNanoException.
   */
  public static NanoJavaClient$RegistrationManagerStateP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (NanoJavaClient$RegistrationManagerStateP) MessageNano.mergeFrom(new NanoJavaClient$RegistrationManagerStateP(), data);
  }

  public static NanoJavaClient$RegistrationManagerStateP parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new NanoJavaClient$RegistrationManagerStateP().mergeFrom(input);
  }
}
