package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

/**
 * A scheduled task of the Android ticl state.
 * No field of it is defined in this tree and no code reads one: whatever it is sent stays as
 * unknown fields and is written back as it came.
 */
public final class NanoAndroidService$ScheduledTask extends ExtendableMessageNano {
  private static volatile NanoAndroidService$ScheduledTask[] _emptyArray;

  public static NanoAndroidService$ScheduledTask[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NanoAndroidService$ScheduledTask[0];
        }
      }
    }
    return _emptyArray;
  }

  public NanoAndroidService$ScheduledTask() {
    cachedSize = -1;
  }

  @Override
  public NanoAndroidService$ScheduledTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
