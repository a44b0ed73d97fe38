/*
 * Stand-in for Play Services' embedded protobuf-nano output (Play Services can't be had): writes
 * the wire format through protobuf-javanano's CodedOutputByteBufferNano; the static methods give
 * the encoded sizes.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class aA {

    /** A failure to read or write the wire format, such as running out of space. */
    public static class a extends IOException {
        a(IOException cause) {
            super(cause.getMessage(), cause);
        }
    }

    private final CodedOutputByteBufferNano out;

    public aA(byte[] buffer) {
        this.out = CodedOutputByteBufferNano.newInstance(buffer);
    }

    /** Writes a message as a length-delimited field, using its cached size. */
    public final void a(int field, aC message) throws a {
        try {
            out.writeTag(field, 2);
            out.writeRawVarint32(message.c());
        } catch (IOException e) {
            throw new a(e);
        }
        message.a(this);
    }

    public final void a(int field, String value) throws a {
        try {
            out.writeString(field, value);
        } catch (IOException e) {
            throw new a(e);
        }
    }

    public final void a(int field, long value) throws a {
        try {
            out.writeInt64(field, value);
        } catch (IOException e) {
            throw new a(e);
        }
    }

    public final void a(int field, int value) throws a {
        try {
            out.writeInt32(field, value);
        } catch (IOException e) {
            throw new a(e);
        }
    }

    public final void a(int field, float value) throws a {
        try {
            out.writeFloat(field, value);
        } catch (IOException e) {
            throw new a(e);
        }
    }

    public static int a(int field) {
        return CodedOutputByteBufferNano.computeTagSize(field);
    }

    /** Size of a message field; recomputes the message's size. */
    public static int b(int field, aC message) {
        int size = message.d();
        return a(field) + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
    }

    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int b(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }
}
