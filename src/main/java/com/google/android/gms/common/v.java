/*
 * Forwards its byte array to the parent; b returns h$a.a of a constant argument.
 */
package com.google.android.gms.common;

final class v extends h$ac {
	v(byte[] reference) {
		super(reference);
	}

	@Override
	protected final byte[] b() {
		return h$a.a("");
	}
}
