/*
 * Stand-in for Play Services' embedded protobuf-nano input (Play Services can't be had): reads the
 * wire format through protobuf-javanano's CodedInputByteBufferNano.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class az {

    private final CodedInputByteBufferNano in;

    public az(byte[] data) {
        this.in = CodedInputByteBufferNano.newInstance(data);
    }

    private static aA.a failure(IOException e) {
        return e instanceof aA.a ? (aA.a) e : new aA.a(e);
    }

    /** Reads a tag; 0 at the end of the input. */
    public final int a() throws aA.a {
        try {
            return in.readTag();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /** Skips the field of the given tag; false on an end-group tag. */
    public final boolean a(int tag) throws aA.a {
        try {
            return in.skipField(tag);
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /** Reads a length-delimited message into the given one. */
    public final void a(aC message) throws aA.a {
        try {
            int limit = in.pushLimit(in.readRawVarint32());
            message.a(this);
            in.checkLastTagWas(0);
            in.popLimit(limit);
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public final long b() throws aA.a {
        try {
            return in.readInt64();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public final void b(int position) {
        in.rewindToPosition(position);
    }

    public final String d() throws aA.a {
        try {
            return in.readString();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public final int e() throws aA.a {
        try {
            return in.readInt32();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /** Reads four little-endian bytes. */
    public final int f() throws aA.a {
        try {
            return in.readRawLittleEndian32();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public final int g() {
        return in.getPosition();
    }
}
