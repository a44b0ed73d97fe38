/*
 * Bundles a version, a nested client state, metadata and a list of scheduled tasks into one
 * message, and converts it to and from the protocol buffer wire format. The three single nested
 * messages are merged in place when seen again. The tasks are a repeated field that mergeFrom
 * appends to, growing the array once per run of consecutive entries. writeTo and
 * computeSerializedSize walk the same fields and skip null array elements, so the two stay
 * consistent. clear leaves scheduledTask as the shared empty array, not null.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protos.ipc.invalidation.nano.NanoClientProtocol$Version;

public final class NanoAndroidService$AndroidTiclState extends ExtendableMessageNano {
    private static volatile NanoAndroidService$AndroidTiclState[] _emptyArray;
    public NanoAndroidService$AndroidTiclState$Metadata metadata;
    /**
     * Holds any earlier elements first, then tasks in the order read from the wire.
     */
    public NanoAndroidService$ScheduledTask[] scheduledTask;
    public NanoJavaClient$InvalidationClientState ticlState;
    public NanoClientProtocol$Version version = null;

    public static NanoAndroidService$AndroidTiclState[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoAndroidService$AndroidTiclState[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoAndroidService$AndroidTiclState() {
        clear();
    }

    public final NanoAndroidService$AndroidTiclState clear() {
        this.version = null;
        this.ticlState = null;
        this.metadata = null;
        // The shared empty array lets callers read length without a null check after a reset and
        // avoids allocating per reset.
        this.scheduledTask = NanoAndroidService$ScheduledTask.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        if (this.ticlState != null) {
            output.writeMessage(2, this.ticlState);
        }
        if (this.metadata != null) {
            output.writeMessage(3, this.metadata);
        }
        // Each non-null task becomes its own field-4 entry; null elements are skipped, so they do
        // not survive a round trip.
        if (this.scheduledTask != null && this.scheduledTask.length > 0) {
            for (int i = 0; i < this.scheduledTask.length; i++) {
                NanoAndroidService$ScheduledTask element = this.scheduledTask[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        if (this.ticlState != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.ticlState);
        }
        if (this.metadata != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.metadata);
        }
        // Mirrors the write loop, counting only non-null tasks, so the size matches the bytes
        // writeTo produces.
        if (this.scheduledTask != null && this.scheduledTask.length > 0) {
            for (int i = 0; i < this.scheduledTask.length; i++) {
                NanoAndroidService$ScheduledTask element = this.scheduledTask[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public final NanoAndroidService$AndroidTiclState mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1, length-delimited; an existing version is merged into.
                case 10:
                    if (this.version == null) {
                        this.version = new NanoClientProtocol$Version();
                    }
                    input.readMessage(this.version);
                    continue;
                // Tag 18 is field 2, length-delimited; a repeated occurrence merges into the same
                // client state.
                case 18:
                    if (this.ticlState == null) {
                        this.ticlState = new NanoJavaClient$InvalidationClientState();
                    }
                    input.readMessage(this.ticlState);
                    continue;
                // Tag 26 is field 3, length-delimited ((3 << 3) | 2).
                case 26:
                    if (this.metadata == null) {
                        this.metadata = new NanoAndroidService$AndroidTiclState$Metadata();
                    }
                    input.readMessage(this.metadata);
                    continue;
                case 34:
                    // Counts how many consecutive field-4 entries start here, including the
                    // current one, so the array is grown once per run rather than once per task.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // Existing tasks are kept, and the new ones are appended after them.
                    int i = this.scheduledTask == null ? 0 : this.scheduledTask.length;
                    NanoAndroidService$ScheduledTask[] newArray = new NanoAndroidService$ScheduledTask[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.scheduledTask, 0, newArray, 0, i);
                    }
                    // Every new task but the last consumes the following tag, which is the next
                    // field-4 tag of the run; with 2 existing tasks and a run of 3, newArray has
                    // length 5, indices 2 and 3 are read here and index 4 below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new NanoAndroidService$ScheduledTask();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last task is read without consuming the tag after it, so the outer
                    // loop's readTag sees the next field.
                    newArray[i] = new NanoAndroidService$ScheduledTask();
                    input.readMessage(newArray[i]);
                    this.scheduledTask = newArray;
                    continue;
                default:
                    // Unknown tags are kept for re-serialization; a false result ends parsing.
                    if (!storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Parses a whole array into a new instance, throwing InvalidProtocolBufferNanoException if it
     * is malformed.
     */
    public static NanoAndroidService$AndroidTiclState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoAndroidService$AndroidTiclState) MessageNano.mergeFrom(new NanoAndroidService$AndroidTiclState(), data);
    }

    public static NanoAndroidService$AndroidTiclState parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoAndroidService$AndroidTiclState().mergeFrom(input);
    }
}
