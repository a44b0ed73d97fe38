/*
 * Carries a thirteen-field configuration message as a nano protocol buffer: eight int32 settings,
 * three booleans and two nested messages, version and protocolHandlerConfig. Each field is null
 * until set, and only set fields reach the wire. writeTo emits them in field-number order, 1 to
 * 13, followed by the unknown fields kept in the base class. computeSerializedSize must count
 * exactly the same fields, because a parent that nests this message uses that size as its length
 * prefix. mergeFrom reads tags until the input ends and can be called again to merge more data
 * into the same object.
 */
package com.google.protos.ipc.invalidation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class NanoClientProtocol$ClientConfigP extends
        ExtendableMessageNano {

    /**
     * Shared zero-length array, created once under the library's lazy-init lock; being volatile
     * makes the double-checked read in emptyArray see the fully built array.
     */
    private static volatile NanoClientProtocol$ClientConfigP[] _emptyArray;

    public static NanoClientProtocol$ClientConfigP[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoClientProtocol$ClientConfigP[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoClientProtocol$Version version;

    /**
     * Fields 2 to 7 are int32 values sent as varints. Null leaves a field off the wire, while 0 is
     * still written as a tag plus one byte.
     */
    public Integer networkTimeoutDelayMs;

    public Integer writeRetryDelayMs;

    public Integer heartbeatIntervalMs;

    public Integer perfCounterDelayMs;

    public Integer maxExponentialBackoffFactor;

    public Integer smearPercent;

    /**
     * Field 8, a bool: one tag byte plus one value byte when set.
     */
    public Boolean isTransient;

    public Integer initialPersistentHeartbeatDelayMs;

    /**
     * Field 10; like version, a nested message written with a length prefix.
     */
    public NanoClientProtocol$ProtocolHandlerConfigP protocolHandlerConfig;

    public Boolean channelSupportsOfflineDelivery;

    public Integer offlineHeartbeatThresholdMs;

    public Boolean allowSuppression;

    public NanoClientProtocol$ClientConfigP() {
        clear();
    }

    /**
     * Nulls all thirteen fields and the unknown-field data, so the object matches a freshly built
     * one and can be reused before another mergeFrom.
     */
    public final NanoClientProtocol$ClientConfigP clear() {
        version = null;
        networkTimeoutDelayMs = null;
        writeRetryDelayMs = null;
        heartbeatIntervalMs = null;
        perfCounterDelayMs = null;
        maxExponentialBackoffFactor = null;
        smearPercent = null;
        isTransient = null;
        initialPersistentHeartbeatDelayMs = null;
        protocolHandlerConfig = null;
        channelSupportsOfflineDelivery = null;
        offlineHeartbeatThresholdMs = null;
        allowSuppression = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Fields go out only after their null checks. super.writeTo then appends any unknown fields
     * that mergeFrom stored, so tags this class does not know survive a read-then-write round
     * trip.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        if (this.networkTimeoutDelayMs != null) {
            output.writeInt32(2, this.networkTimeoutDelayMs);
        }
        if (this.writeRetryDelayMs != null) {
            output.writeInt32(3, this.writeRetryDelayMs);
        }
        if (this.heartbeatIntervalMs != null) {
            output.writeInt32(4, this.heartbeatIntervalMs);
        }
        if (this.perfCounterDelayMs != null) {
            output.writeInt32(5, this.perfCounterDelayMs);
        }
        if (this.maxExponentialBackoffFactor != null) {
            output.writeInt32(6, this.maxExponentialBackoffFactor);
        }
        if (this.smearPercent != null) {
            output.writeInt32(7, this.smearPercent);
        }
        if (this.isTransient != null) {
            output.writeBool(8, this.isTransient);
        }
        if (this.initialPersistentHeartbeatDelayMs != null) {
            output.writeInt32(9, this.initialPersistentHeartbeatDelayMs);
        }
        if (this.protocolHandlerConfig != null) {
            output.writeMessage(10, this.protocolHandlerConfig);
        }
        if (this.channelSupportsOfflineDelivery != null) {
            output.writeBool(11, this.channelSupportsOfflineDelivery);
        }
        if (this.offlineHeartbeatThresholdMs != null) {
            output.writeInt32(12, this.offlineHeartbeatThresholdMs);
        }
        if (this.allowSuppression != null) {
            output.writeBool(13, this.allowSuppression);
        }
        super.writeTo(output);
    }

    /**
     * Sums tag-plus-value sizes for the same non-null fields that writeTo writes. Example:
     * heartbeatIntervalMs 60000 needs 16 bits, and at 7 bits per byte that is a 3-byte varint.
     * With its 1-byte tag 32 it totals 4 bytes. Each set bool costs 2 bytes.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        if (this.networkTimeoutDelayMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.networkTimeoutDelayMs);
        }
        if (this.writeRetryDelayMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.writeRetryDelayMs);
        }
        if (this.heartbeatIntervalMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.heartbeatIntervalMs);
        }
        if (this.perfCounterDelayMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.perfCounterDelayMs);
        }
        if (this.maxExponentialBackoffFactor != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxExponentialBackoffFactor);
        }
        if (this.smearPercent != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.smearPercent);
        }
        if (this.isTransient != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.isTransient);
        }
        if (this.initialPersistentHeartbeatDelayMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.initialPersistentHeartbeatDelayMs);
        }
        if (this.protocolHandlerConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.protocolHandlerConfig);
        }
        if (this.channelSupportsOfflineDelivery != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.channelSupportsOfflineDelivery);
        }
        if (this.offlineHeartbeatThresholdMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.offlineHeartbeatThresholdMs);
        }
        if (this.allowSuppression != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.allowSuppression);
        }
        return size;
    }

    @Override
    public final NanoClientProtocol$ClientConfigP mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is field number times 8 plus wire type. 10 and 82 are fields 1 and 10,
            // length-delimited. 16 to 72 are fields 2 to 9 and 88 to 104 are fields 11 to 13, all
            // varints. Tag 0 marks end of input.
            switch (tag) {
                case 0:
                    return this;
                // Unrecognised tags are kept in unknownFieldData for writeTo. A false return (an
                // end-group tag) stops parsing and returns what was read so far.
                default: {
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // The nested message is created only once. A second field-1 entry is merged
                    // into it by readMessage instead of replacing it, so nested values set earlier
                    // stay unless the input sets them again.
                    if (this.version == null) {
                        this.version = new NanoClientProtocol$Version();
                    }
                    input.readMessage(this.version);
                    break;
                }
                case 16: {
                    // Scalar fields are simply overwritten, so the last occurrence in the input
                    // wins.
                    this.networkTimeoutDelayMs = input.readInt32();
                    break;
                }
                case 24: {
                    this.writeRetryDelayMs = input.readInt32();
                    break;
                }
                case 32: {
                    this.heartbeatIntervalMs = input.readInt32();
                    break;
                }
                case 40: {
                    this.perfCounterDelayMs = input.readInt32();
                    break;
                }
                case 48: {
                    this.maxExponentialBackoffFactor = input.readInt32();
                    break;
                }
                case 56: {
                    this.smearPercent = input.readInt32();
                    break;
                }
                case 64: {
                    this.isTransient = input.readBool();
                    break;
                }
                case 72: {
                    this.initialPersistentHeartbeatDelayMs = input.readInt32();
                    break;
                }
                case 82: {
                    // Same lazy creation and merge rule as field 1, applied to field 10.
                    if (this.protocolHandlerConfig == null) {
                        this.protocolHandlerConfig = new NanoClientProtocol$ProtocolHandlerConfigP();
                    }
                    input.readMessage(this.protocolHandlerConfig);
                    break;
                }
                case 88: {
                    this.channelSupportsOfflineDelivery = input.readBool();
                    break;
                }
                case 96: {
                    this.offlineHeartbeatThresholdMs = input.readInt32();
                    break;
                }
                case 104: {
                    this.allowSuppression = input.readBool();
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new object; malformed data throws
     * InvalidProtocolBufferNanoException.
     */
    public static NanoClientProtocol$ClientConfigP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NanoClientProtocol$ClientConfigP) MessageNano.mergeFrom(
                new NanoClientProtocol$ClientConfigP(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag, filling a fresh
     * object.
     */
    public static NanoClientProtocol$ClientConfigP parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new NanoClientProtocol$ClientConfigP().mergeFrom(input);
    }
}
