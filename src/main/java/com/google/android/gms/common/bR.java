package com.google.android.gms.common;

/**
 * A {@link h$ac} whose lazily computed bytes come from an empty string.
 */
final class bR extends h$ac {

  bR(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] b() {
    return h$a.a("");
  }
}
