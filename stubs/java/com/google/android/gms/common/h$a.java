/*
 * Stand-in for Play Services' certificate text helper (Play Services can't be had): the bytes a
 * certificate string holds, one byte per character.
 */
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

final class h$a {
    static byte[] a(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
