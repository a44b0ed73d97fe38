package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * The initialize message of a client-to-server message and of the batcher state.
 * No field of it is defined in this tree and no code reads one: whatever it is sent stays as
 * unknown fields and is written back as it came.
 */
public final class NanoClientProtocol$InitializeMessage extends ExtendableMessageNano {
  public NanoClientProtocol$InitializeMessage() {
    cachedSize = -1;
  }

  @Override
  public NanoClientProtocol$InitializeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
