package com.google.android.gms.common;

final class r extends h$ac {
	r(byte[] reference) {
		super(reference);
	}

	@Override
	protected final byte[] b() {
		return h$a.a("");
	}
}
