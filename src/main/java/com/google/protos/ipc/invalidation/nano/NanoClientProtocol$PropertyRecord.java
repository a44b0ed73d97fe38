package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

/**
 * A property record of the info message and the statistics state.
 * No field of it is defined in this tree and no code reads one: whatever it is sent stays as
 * unknown fields and is written back as it came.
 */
public final class NanoClientProtocol$PropertyRecord extends ExtendableMessageNano {
  private static volatile NanoClientProtocol$PropertyRecord[] _emptyArray;

  public static NanoClientProtocol$PropertyRecord[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoClientProtocol$PropertyRecord[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoClientProtocol$PropertyRecord() {
    cachedSize = -1;
  }

  @Override
  public NanoClientProtocol$PropertyRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
