package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * The invalidation message of a client-to-server or server-to-client message.
 * No field of it is defined in this tree and no code reads one: whatever it is sent stays as
 * unknown fields and is written back as it came.
 */
public final class NanoClientProtocol$InvalidationMessage extends ExtendableMessageNano {
  public NanoClientProtocol$InvalidationMessage() {
    cachedSize = -1;
  }

  @Override
  public NanoClientProtocol$InvalidationMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
