/*
 * Stand-in for Play Services' small helpers (Play Services can't be had): a null check, and the
 * text form of a message (its class name and its set public fields).
 */
package com.google.android.gms.common.internal.safeparcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class a {

    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String a(Object message) {
        StringBuilder text = new StringBuilder(message.getClass().getSimpleName()).append(" {");
        for (Field field : message.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(message);
                if (value != null) {
                    text.append(' ').append(field.getName()).append('=').append(
                            value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.append(" }").toString();
    }
}
