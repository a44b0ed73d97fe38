/*
 * Stores the whole persisted state of an invalidation client as one protocol buffer message. It
 * holds the run state, token and nonce bytes, three boxed scalars, and nested messages: the
 * protocol handler state (which in turn holds the batcher state), the registration manager state,
 * five separate recurring-task states, the last written persistent state and the statistics. Every
 * field is optional, and null means absent both when writing and after parsing. writeTo and
 * computeSerializedSize visit fields 1 through 15 in the same order under the same null checks.
 * mergeFrom overwrites scalar and bytes fields with the last value read, merges nested messages
 * into any instance already present, and keeps unknown tags for re-serialization.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protos.ipc.invalidation.nano.NanoClient$PersistentTiclState;
import com.google.protos.ipc.invalidation.nano.NanoClient$RunStateP;

/**
 * Message for storing the state of an InvalidationClient.
 */
public final class NanoJavaClient$InvalidationClientState extends
    ExtendableMessageNano {

  /**
   * Lazily created shared empty array. It is volatile so the unlocked first check in emptyArray
   * sees a fully built array.
   */
  private static volatile NanoJavaClient$InvalidationClientState[] _emptyArray;

  /**
   * Double-checked locking on the library's shared lock, so one zero-length array is returned to
   * every caller.
   */
  public static NanoJavaClient$InvalidationClientState[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoJavaClient$InvalidationClientState[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Run state of the client.
   */
  public NanoClient$RunStateP runState;

  /**
   * Current serialized client token.
   */
  public byte[] clientToken;

  /**
   * Current nonce.
   */
  public byte[] nonce;

  /**
   * True if registrations should be sent to the server.
   */
  public java.lang.Boolean shouldSendRegistrations;

  /**
   * Time of last message sent to the server.
   */
  public java.lang.Long lastMessageSendTimeMs;

  /**
   * True if the client is online.
   */
  public java.lang.Boolean isOnline;

  /**
   * State of the protocol handler.
   */
  public NanoJavaClient$ProtocolHandlerState
      protocolHandlerState;

  /**
   * The registration manager's state.
   */
  public NanoJavaClient$RegistrationManagerStateP
      registrationManagerState;

  /**
   * State of the token acquisition task.
   */
  public NanoJavaClient$RecurringTaskState
      acquireTokenTaskState;

  /**
   * State of the registration summary sync task.
   */
  public NanoJavaClient$RecurringTaskState
      regSyncHeartbeatTaskState;

  /**
   * State of the task to write persistent state.
   */
  public NanoJavaClient$RecurringTaskState
      persistentWriteTaskState;

  /**
   * State of the heartbeat task.
   */
  public NanoJavaClient$RecurringTaskState
      heartbeatTaskState;

  /**
   * State of the batching task.
   */
  public NanoJavaClient$RecurringTaskState
      batchingTaskState;

  /**
   * Last successfully persisted state.
   */
  public NanoClient$PersistentTiclState lastWrittenState;

  /**
   * State for the statistics.
   */
  public NanoJavaClient$StatisticsState statisticsState;

  /**
   * Delegates to clear, leaving every field null, which means absent.
   */
  public NanoJavaClient$InvalidationClientState() {
    clear();
  }

  /**
   * There are no repeated fields here, so every field resets to null; a cleared instance
   * serializes to nothing beyond its unknown fields, which are also dropped.
   */
  public final NanoJavaClient$InvalidationClientState clear() {
    runState = null;
    clientToken = null;
    nonce = null;
    shouldSendRegistrations = null;
    lastMessageSendTimeMs = null;
    isOnline = null;
    protocolHandlerState = null;
    registrationManagerState = null;
    acquireTokenTaskState = null;
    regSyncHeartbeatTaskState = null;
    persistentWriteTaskState = null;
    heartbeatTaskState = null;
    batchingTaskState = null;
    lastWrittenState = null;
    statisticsState = null;
    unknownFieldData = null;
    // Invalidates any cached serialized size from the previous contents.
    cachedSize = -1;
    return this;
  }

  /**
   * The scalar fields are boxed so that null can mean absent. Each is unboxed only after its null
   * check, so an unset field is skipped instead of being written as zero or false.
   */
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.runState != null) {
      output.writeMessage(1, this.runState);
    }
    if (this.clientToken != null) {
      // Bytes are written length-prefixed; a non-null empty array is still written, as a
      // zero-length value, unlike null.
      output.writeBytes(2, this.clientToken);
    }
    if (this.nonce != null) {
      output.writeBytes(3, this.nonce);
    }
    if (this.shouldSendRegistrations != null) {
      output.writeBool(4, this.shouldSendRegistrations);
    }
    if (this.lastMessageSendTimeMs != null) {
      // Written as a varint, so a negative time would take the full 10 bytes.
      output.writeInt64(5, this.lastMessageSendTimeMs);
    }
    if (this.isOnline != null) {
      output.writeBool(6, this.isOnline);
    }
    if (this.protocolHandlerState != null) {
      output.writeMessage(7, this.protocolHandlerState);
    }
    if (this.registrationManagerState != null) {
      output.writeMessage(8, this.registrationManagerState);
    }
    if (this.acquireTokenTaskState != null) {
      output.writeMessage(9, this.acquireTokenTaskState);
    }
    if (this.regSyncHeartbeatTaskState != null) {
      output.writeMessage(10, this.regSyncHeartbeatTaskState);
    }
    if (this.persistentWriteTaskState != null) {
      output.writeMessage(11, this.persistentWriteTaskState);
    }
    if (this.heartbeatTaskState != null) {
      output.writeMessage(12, this.heartbeatTaskState);
    }
    if (this.batchingTaskState != null) {
      output.writeMessage(13, this.batchingTaskState);
    }
    if (this.lastWrittenState != null) {
      output.writeMessage(14, this.lastWrittenState);
    }
    if (this.statisticsState != null) {
      output.writeMessage(15, this.statisticsState);
    }
    // Re-emits unknown fields captured during parsing, after all known fields.
    super.writeTo(output);
  }

  /**
   * Mirrors writeTo field by field; any field added to one method must be added to the other with
   * the same condition.
   */
  @Override
  protected final int computeSerializedSize() {
    // Begins with the byte count of stored unknown fields.
    int size = super.computeSerializedSize();
    if (this.runState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.runState);
    }
    if (this.clientToken != null) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, this.clientToken);
    }
    if (this.nonce != null) {
      size += CodedOutputByteBufferNano.computeBytesSize(3, this.nonce);
    }
    if (this.shouldSendRegistrations != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.shouldSendRegistrations);
    }
    if (this.lastMessageSendTimeMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.lastMessageSendTimeMs);
    }
    if (this.isOnline != null) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.isOnline);
    }
    if (this.protocolHandlerState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.protocolHandlerState);
    }
    if (this.registrationManagerState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.registrationManagerState);
    }
    if (this.acquireTokenTaskState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, this.acquireTokenTaskState);
    }
    if (this.regSyncHeartbeatTaskState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.regSyncHeartbeatTaskState);
    }
    if (this.persistentWriteTaskState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, this.persistentWriteTaskState);
    }
    if (this.heartbeatTaskState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, this.heartbeatTaskState);
    }
    if (this.batchingTaskState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(13, this.batchingTaskState);
    }
    if (this.lastWrittenState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(14, this.lastWrittenState);
    }
    if (this.statisticsState != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(15, this.statisticsState);
    }
    return size;
  }

  /**
   * Each case tag is (field number << 3) | wire type. Wire type 0 is used for the varint fields
   * 4-6, and 2 for the bytes and message fields.
   */
  @Override
  public final NanoJavaClient$InvalidationClientState mergeFrom(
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
        // Tag 10 is field 1, length-delimited. An existing run state is merged into, not replaced,
        // so fields absent from the new data keep their values.
        case 10: {
          if (this.runState == null) {
            this.runState = new NanoClient$RunStateP();
          }
          input.readMessage(this.runState);
          break;
        }
        case 18: {
          // readBytes returns the field's bytes as a new value, and a later occurrence of tag 18
          // replaces an earlier one.
          this.clientToken = input.readBytes();
          break;
        }
        case 26: {
          this.nonce = input.readBytes();
          break;
        }
        // Tag 32 is field 4 as a varint: (4 << 3) | 0. Any later occurrence overwrites it.
        case 32: {
          this.shouldSendRegistrations = input.readBool();
          break;
        }
        // Tag 40 is field 5 as a varint. The long is boxed on assignment, so a parsed zero is
        // stored as present rather than absent.
        case 40: {
          this.lastMessageSendTimeMs = input.readInt64();
          break;
        }
        case 48: {
          this.isOnline = input.readBool();
          break;
        }
        // Tag 58 is field 7. The protocol handler state itself contains the nested batcher state,
        // which is merged recursively.
        case 58: {
          if (this.protocolHandlerState
              == null) {
            this.protocolHandlerState =
                new NanoJavaClient$ProtocolHandlerState();
          }
          input.readMessage(this.protocolHandlerState);
          break;
        }
        case 66: {
          if (this.registrationManagerState
              == null) {
            this.registrationManagerState =
                new NanoJavaClient$RegistrationManagerStateP();
          }
          input.readMessage(this.registrationManagerState);
          break;
        }
        // Tags 74, 82, 90, 98 and 106 are fields 9 to 13. All of them share the recurring-task
        // state type, but each field gets its own instance, so merging one task's state never
        // touches another's.
        case 74: {
          if (this.acquireTokenTaskState
              == null) {
            this.acquireTokenTaskState =
                new NanoJavaClient$RecurringTaskState();
          }
          input.readMessage(this.acquireTokenTaskState);
          break;
        }
        case 82: {
          if (this.regSyncHeartbeatTaskState
              == null) {
            this.regSyncHeartbeatTaskState =
                new NanoJavaClient$RecurringTaskState();
          }
          input.readMessage(this.regSyncHeartbeatTaskState);
          break;
        }
        case 90: {
          if (this.persistentWriteTaskState
              == null) {
            this.persistentWriteTaskState =
                new NanoJavaClient$RecurringTaskState();
          }
          input.readMessage(this.persistentWriteTaskState);
          break;
        }
        case 98: {
          if (this.heartbeatTaskState
              == null) {
            this.heartbeatTaskState =
                new NanoJavaClient$RecurringTaskState();
          }
          input.readMessage(this.heartbeatTaskState);
          break;
        }
        case 106: {
          if (this.batchingTaskState
              == null) {
            this.batchingTaskState =
                new NanoJavaClient$RecurringTaskState();
          }
          input.readMessage(this.batchingTaskState);
          break;
        }
        // Tag 114 is field 14, merged into any persistent state already present.
        case 114: {
          if (this.lastWrittenState == null) {
            this.lastWrittenState = new NanoClient$PersistentTiclState();
          }
          input.readMessage(this.lastWrittenState);
          break;
        }
        // Tag 122 is field 15, length-delimited: (15 << 3) | 2.
        case 122: {
          if (this.statisticsState
              == null) {
            this.statisticsState =
                new NanoJavaClient$StatisticsState();
          }
          input.readMessage(this.statisticsState);
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array; malformed input surfaces as InvalidProtocolBufferNanoException.
   */
  public static NanoJavaClient$InvalidationClientState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (NanoJavaClient$InvalidationClientState) MessageNano.mergeFrom(new NanoJavaClient$InvalidationClientState(), data);
  }

  /**
   * Builds a new instance and merges the stream into it until end of input or an end-group tag.
   */
  public static NanoJavaClient$InvalidationClientState parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoJavaClient$InvalidationClientState().mergeFrom(input);
  }
}
