/*
 * Holds the standard Base64 alphabet as bytes, read once at class initialization through
 * EventData.fromString.
 */
package io;

import codec.EventData;

public abstract class Base64Alphabets {
    public static final byte[] base64Alphabet;

    static {
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        // reading the field only forces class initialization
        CommissionSpec companion = CommissionSpec.EMPTY;
        String str2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        // Only the first string's bytes are kept; the URL-safe string on the next line is
        // converted but not stored.
        base64Alphabet = EventData.fromString(str).data;
        EventData.fromString(str2);
    }
}
