/*
 * Forwards its byte array to the parent; b returns h$a.a of a constant argument.
 */
package com.google.android.gms.common;

final class s extends h$ac {
	s(byte[] reference) {
		super(reference);
	}

	@Override
	protected final byte[] b() {
		return h$a.a("");
	}
}
