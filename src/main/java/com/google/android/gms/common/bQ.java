package com.google.android.gms.common;

/**
 * A {@link h$ac} whose lazily computed bytes come from an empty string.
 */
final class bQ extends h$ac {

  bQ(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] b() {
    return h$a.a("");
  }
}
