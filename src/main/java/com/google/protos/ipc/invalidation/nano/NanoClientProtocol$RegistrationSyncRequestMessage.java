/*
 * Defines a message with no declared fields, so clear() only resets the unknown-field data and the
 * cached size. mergeFrom() hands every nonzero tag to the base class. Its encoding consists only
 * of stored unknown fields or extensions, which the inherited writeTo() emits.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$RegistrationSyncRequestMessage
    extends ExtendableMessageNano {

  private static volatile NanoClientProtocol$RegistrationSyncRequestMessage[] _emptyArray;
  public static NanoClientProtocol$RegistrationSyncRequestMessage[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$RegistrationSyncRequestMessage[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoClientProtocol$RegistrationSyncRequestMessage() {
    clear();
  }

  public final NanoClientProtocol$RegistrationSyncRequestMessage clear() {
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public final NanoClientProtocol$RegistrationSyncRequestMessage mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Every field is unknown here. A false result stops the merge and returns the message as
          // read so far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static NanoClientProtocol$RegistrationSyncRequestMessage parseFrom(
          byte[] data) throws InvalidProtocolBufferNanoException {
    // Parsing zero bytes yields an empty message, because the first readTag returns 0 at the end
    // of input.
    return MessageNano.mergeFrom(new NanoClientProtocol$RegistrationSyncRequestMessage(), data);
  }

  public static NanoClientProtocol$RegistrationSyncRequestMessage parseFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    return new NanoClientProtocol$RegistrationSyncRequestMessage().mergeFrom(input);
  }
}
