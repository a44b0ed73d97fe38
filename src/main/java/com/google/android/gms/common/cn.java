/*
 * Passes its byte array to the superclass, and its b override returns the result of h$a.a.
 */
package com.google.android.gms.common;

final class cn extends com.google.android.gms.common.h$ac
{

    cn(byte bytes[])
    {
        super(bytes);
    }

    @Override
    protected final byte[] b()
    {
        return com.google.android.gms.common.h$a.a("");
    }
}
