/*
 * Holds the operation batcher's queued work as a protocol buffer message: object registrations and
 * unregistrations, invalidation acknowledgements, registration subtrees, and an optional
 * initialize message and info message. writeTo and computeSerializedSize walk the fields in the
 * same order and apply the same null checks, so the computed size matches the bytes written.
 * mergeFrom reads tags until input ends. It appends each run of a repeated field to the existing
 * array and merges a singular message into the instance already present. Tags it does not know are
 * kept as unknown field data and written back by the superclass, so data round-trips through this
 * class without loss.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$InfoMessage;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$InitializeMessage;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$InvalidationP;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$ObjectIdP;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$RegistrationSubtree;

/**
 * Persisted state of the operation batcher: registrations, unregistrations, acknowledgements,
 * registration subtrees and control messages.
 */
public final class NanoJavaClient$BatcherState extends ExtendableMessageNano {

  /**
   * Shared zero-length array, created on first use. It is volatile so that a thread skipping the
   * lock still sees a fully published array.
   */
  private static volatile NanoJavaClient$BatcherState[] _emptyArray;

  /**
   * Uses double-checked locking on the library-wide lazy-init lock, so every caller gets the same
   * zero-length array instance.
   */
  public static NanoJavaClient$BatcherState[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // Checked again inside the lock because another thread may have created the array between
        // the first check and taking the lock.
        if (_emptyArray == null) {
          _emptyArray = new NanoJavaClient$BatcherState[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Registrations for objects.
   */
  public NanoClientProtocol$ObjectIdP[] registration;

  /**
   * Unregistrations for objects.
   */
  public NanoClientProtocol$ObjectIdP[] unregistration;

  /**
   * Acknowledgements for invalidations.
   */
  public NanoClientProtocol$InvalidationP[]
      acknowledgement;

  /**
   * Registration subtree updates.
   */
  public NanoClientProtocol$RegistrationSubtree[]
      registrationSubtree;

  /**
   * Singular control message. Null means absent, and absent fields are not serialized; repeated
   * occurrences on input are merged into one instance.
   */
  public NanoClientProtocol$InitializeMessage
      initializeMessage;

  /**
   * Singular like initializeMessage: null means the field is not written, and input occurrences
   * are merged into one instance.
   */
  public NanoClientProtocol$InfoMessage infoMessage;

  /**
   * Runs clear so the repeated fields start as empty arrays rather than null, and callers can read
   * their length at once.
   */
  public NanoJavaClient$BatcherState() {
    clear();
  }

  /**
   * Returns this so calls can be chained, and the constructor relies on it to set defaults. The
   * repeated fields get shared empty arrays, which are never written into: mergeFrom always
   * replaces them with a fresh array.
   */
  public final NanoJavaClient$BatcherState clear() {
    registration = NanoClientProtocol$ObjectIdP
        .emptyArray();
    unregistration = NanoClientProtocol$ObjectIdP
        .emptyArray();
    acknowledgement = NanoClientProtocol$InvalidationP
        .emptyArray();
    registrationSubtree = NanoClientProtocol$RegistrationSubtree.emptyArray();
    initializeMessage = null;
    infoMessage = null;
    unknownFieldData = null;
    // -1 marks the serialized size as not yet computed, so a size cached before the reset is not
    // reused for the cleared contents.
    cachedSize = -1;
    return this;
  }

  /**
   * Writes the fields in field-number order, each array element as its own length-delimited entry.
   * Null elements inside an array are skipped, so an array holding {a, null, b} serializes as two
   * entries.
   */
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // The fields are public and may be set to null by callers; null and empty arrays both produce
    // no output.
    if (this.registration != null && this.registration.length > 0) {
      for (int i = 0; i < this.registration.length; i++) {
        NanoClientProtocol$ObjectIdP element =
            this.registration[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.unregistration != null && this.unregistration.length > 0) {
      for (int i = 0; i < this.unregistration.length; i++) {
        NanoClientProtocol$ObjectIdP element =
            this.unregistration[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (this.acknowledgement != null && this.acknowledgement.length > 0) {
      for (int i = 0; i < this.acknowledgement.length; i++) {
        NanoClientProtocol$InvalidationP element =
            this.acknowledgement[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.registrationSubtree != null && this.registrationSubtree.length > 0) {
      for (int i = 0; i < this.registrationSubtree.length; i++) {
        NanoClientProtocol$RegistrationSubtree element =
            this.registrationSubtree[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    if (this.initializeMessage != null) {
      output.writeMessage(5, this.initializeMessage);
    }
    if (this.infoMessage != null) {
      output.writeMessage(6, this.infoMessage);
    }
    // Appends any unknown fields kept from an earlier mergeFrom, so they survive a read-write
    // cycle.
    super.writeTo(output);
  }

  /**
   * Must count exactly the bytes writeTo emits, with the same null and empty skips, or a length
   * prefix taken from this size would disagree with the data written.
   */
  @Override
  protected final int computeSerializedSize() {
    // Starts from the size of the stored unknown fields, which writeTo emits last through the
    // superclass.
    int size = super.computeSerializedSize();
    if (this.registration != null && this.registration.length > 0) {
      for (int i = 0; i < this.registration.length; i++) {
        NanoClientProtocol$ObjectIdP element =
            this.registration[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.unregistration != null && this.unregistration.length > 0) {
      for (int i = 0; i < this.unregistration.length; i++) {
        NanoClientProtocol$ObjectIdP element =
            this.unregistration[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (this.acknowledgement != null && this.acknowledgement.length > 0) {
      for (int i = 0; i < this.acknowledgement.length; i++) {
        NanoClientProtocol$InvalidationP element =
            this.acknowledgement[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (this.registrationSubtree != null && this.registrationSubtree.length > 0) {
      for (int i = 0; i < this.registrationSubtree.length; i++) {
        NanoClientProtocol$RegistrationSubtree element =
            this.registrationSubtree[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    if (this.initializeMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.initializeMessage);
    }
    if (this.infoMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.infoMessage);
    }
    return size;
  }

  /**
   * Merges rather than replaces: repeated fields grow, singular messages merge in place, and
   * existing values stay when their tag is absent. The switch order does not matter in Java;
   * default only handles tags that match no case.
   */
  @Override
  public final NanoJavaClient$BatcherState mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends the merge normally.
        case 0:
          return this;
        default: {
          // storeUnknownField returns false for an end-group tag, which closes this message when
          // it is embedded as a group; any other unknown tag is skipped and recorded.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 (registration) with wire type 2, length-delimited: (1 << 3) | 2.
        case 10: {
          // Counts how many entries with this same tag follow back to back, starting at the
          // current one, so the array is resized once per run rather than once per element.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Appends after the existing elements. With 2 existing registrations and a run of 3,
          // newArray has length 5, slots 0-1 are copied, slots 2-3 are filled in the loop, and
          // slot 4 is filled after it.
          int i = this.registration == null ? 0 : this.registration.length;
          NanoClientProtocol$ObjectIdP[] newArray =
              new NanoClientProtocol$ObjectIdP[i
                  + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.registration, 0, newArray, 0, i);
          }
          // For every element but the last, the next tag is known to repeat this one, so it is
          // consumed here instead of going back through the switch.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$ObjectIdP
                ();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: the tag after it is read by the main loop
          newArray[i] = new NanoClientProtocol$ObjectIdP();
          input.readMessage(newArray[i]);
          // A fresh array is assigned instead of writing into the old one, which may be the shared
          // empty array.
          this.registration = newArray;
          break;
        }
        // Tag 18 is field 2 (unregistration), length-delimited; it is appended the same way as
        // registrations.
        case 18: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.unregistration == null ? 0 : this.unregistration.length;
          NanoClientProtocol$ObjectIdP[] newArray =
              new NanoClientProtocol$ObjectIdP[i
                  + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.unregistration, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$ObjectIdP
                ();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: the tag after it is read by the main loop
          newArray[i] = new NanoClientProtocol$ObjectIdP();
          input.readMessage(newArray[i]);
          this.unregistration = newArray;
          break;
        }
        // Tag 26 is field 3 (acknowledgement), length-delimited; each element is read into a new
        // invalidation message.
        case 26: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.acknowledgement == null ? 0 : this.acknowledgement.length;
          NanoClientProtocol$InvalidationP[] newArray =
              new NanoClientProtocol$InvalidationP[i
                  + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.acknowledgement, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$InvalidationP();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: the tag after it is read by the main loop
          newArray[i] = new NanoClientProtocol$InvalidationP();
          input.readMessage(newArray[i]);
          this.acknowledgement = newArray;
          break;
        }
        // Tag 34 is field 4 (registrationSubtree), length-delimited, with the same run-based
        // append.
        case 34: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.registrationSubtree == null ? 0 : this.registrationSubtree.length;
          NanoClientProtocol$RegistrationSubtree[]
              newArray =
              new NanoClientProtocol$RegistrationSubtree[i
                  + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.registrationSubtree, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NanoClientProtocol$RegistrationSubtree();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last element: the tag after it is read by the main loop
          newArray[i] = new NanoClientProtocol$RegistrationSubtree();
          input.readMessage(newArray[i]);
          this.registrationSubtree = newArray;
          break;
        }
        // Tag 42 is field 5, length-delimited. A second occurrence is merged into the existing
        // message rather than replacing it.
        case 42: {
          if (this.initializeMessage == null) {
            this.initializeMessage =
                new NanoClientProtocol$InitializeMessage();
          }
          input.readMessage(this.initializeMessage);
          break;
        }
        // Tag 50 is field 6 (infoMessage), merged the same way as the initialize message.
        case 50: {
          if (this.infoMessage == null) {
            this.infoMessage = new NanoClientProtocol$InfoMessage();
          }
          input.readMessage(this.infoMessage);
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a new instance. MessageNano.mergeFrom reports malformed or
   * truncated input as InvalidProtocolBufferNanoException.
   */
  public static NanoJavaClient$BatcherState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (NanoJavaClient$BatcherState) MessageNano.mergeFrom(new NanoJavaClient$BatcherState(), data);
  }

  /**
   * Reads from the stream's current position until it reaches end of input or an end-group tag.
   */
  public static NanoJavaClient$BatcherState parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new NanoJavaClient$BatcherState().mergeFrom(input);
  }
}
