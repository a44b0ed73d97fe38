package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

/**
 * An object id, as registrations, registration upcalls and downcalls, subtrees and the
 * batcher and registration manager states carry it.
 * No field of it is defined in this tree and no code reads one: whatever it is sent stays as
 * unknown fields and is written back as it came.
 */
public final class NanoClientProtocol$ObjectIdP extends ExtendableMessageNano {
  private static volatile NanoClientProtocol$ObjectIdP[] _emptyArray;

  public static NanoClientProtocol$ObjectIdP[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$ObjectIdP[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoClientProtocol$ObjectIdP() {
    cachedSize = -1;
  }

  @Override
  public NanoClientProtocol$ObjectIdP mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
