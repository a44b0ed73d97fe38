/*
 * Persists one recurring task as a protocol buffer message: two int32 delays, a scheduled flag and
 * a nested exponential backoff state. Each scalar is boxed, so null means unset and the field is
 * skipped when writing. The client state holds five separate instances of this type, one per task.
 * When parsing, scalars take the last value read and the backoff state merges into any instance
 * already present. Unknown tags are kept and written back by the superclass.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClient$ExponentialBackoffState;

/**
 * Message for storing the state of a RecurringTask.
 */
public final class NanoJavaClient$RecurringTaskState extends ExtendableMessageNano {

  private static volatile NanoJavaClient$RecurringTaskState[] _emptyArray;

  public static NanoJavaClient$RecurringTaskState[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoJavaClient$RecurringTaskState[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Initial delay for the task.
   */
  public java.lang.Integer initialDelayMs;

  /**
   * Delay for the timeout.
   */
  public java.lang.Integer timeoutDelayMs;

  /**
   * Whether the state is scheduled.
   */
  public java.lang.Boolean scheduled;

  /**
   * Backoff state for the task.
   */
  public NanoClient$ExponentialBackoffState backoffState;

  public NanoJavaClient$RecurringTaskState() {
    clear();
  }

  /**
   * Nulls every field, drops unknown fields and invalidates the cached size; returns this for
   * chaining.
   */
  public final NanoJavaClient$RecurringTaskState clear() {
    initialDelayMs = null;
    timeoutDelayMs = null;
    scheduled = null;
    backoffState = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Each delay is written only when set. A negative int32 is sign-extended to a 10-byte varint.
    if (this.initialDelayMs != null) {
      output.writeInt32(1, this.initialDelayMs);
    }
    if (this.timeoutDelayMs != null) {
      output.writeInt32(2, this.timeoutDelayMs);
    }
    if (this.scheduled != null) {
      output.writeBool(3, this.scheduled);
    }
    if (this.backoffState != null) {
      output.writeMessage(4, this.backoffState);
    }
    // Re-emits preserved unknown fields after the known ones.
    super.writeTo(output);
  }

  /**
   * Must stay in step with writeTo, or length prefixes of enclosing messages would be wrong.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.initialDelayMs != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.initialDelayMs);
    }
    if (this.timeoutDelayMs != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.timeoutDelayMs);
    }
    if (this.scheduled != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.scheduled);
    }
    if (this.backoffState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.backoffState);
    }
    return size;
  }

  /**
   * Tag 8 is field 1 (varint), 16 is field 2, 24 is field 3 (the bool) and 34 is field 4
   * (length-delimited). A zero or false read from the wire is stored boxed and counts as set.
   */
  @Override
  public final NanoJavaClient$RecurringTaskState mergeFrom(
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
        case 8: {
          this.initialDelayMs = input.readInt32();
          break;
        }
        case 16: {
          this.timeoutDelayMs = input.readInt32();
          break;
        }
        case 24: {
          this.scheduled = input.readBool();
          break;
        }
        // Merges into the existing backoff state, so fields missing from this occurrence keep
        // their earlier values.
        case 34: {
          if (this.backoffState == null) {
            this.backoffState = new NanoClient$ExponentialBackoffState();
          }
          input.readMessage(this.backoffState);
          break;
        }
      }
    }
  }

  /**
   * Parses a full byte array into a fresh instance; malformed input throws
   * InvalidProtocolBufferNanoException.
   */
  public static NanoJavaClient$RecurringTaskState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (NanoJavaClient$RecurringTaskState) MessageNano.mergeFrom(new NanoJavaClient$RecurringTaskState(), data);
  }

  public static NanoJavaClient$RecurringTaskState parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new NanoJavaClient$RecurringTaskState().mergeFrom(input);
  }
}
