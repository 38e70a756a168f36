/*
 * Decodes a single HTML character reference into its text. The static block reads named references
 * from a classpath properties file into a map when the class initializes. unescape decodes decimal
 * and hex numbers itself, looks other names up in that map, and otherwise returns the input
 * unchanged.
 */
package app.markdown;

import app.format.ValueHelpers;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public abstract class HtmlEntities {
    public static final HashMap entities;

    public static String unescape(String input) {
        if (input.startsWith("&") && input.endsWith(";")) {
            String nameOrNumber = ValueHelpers.substringBetweenOffsets(1, 1, input);
            if (nameOrNumber.startsWith("#")) {
                String digits = nameOrNumber.substring(1);
                // A leading x or X marks hexadecimal, so "&#x41;" and "&#65;" both give "A".
                int radix = (digits.startsWith("x") || digits.startsWith("X")) ? 16 : 10;
                if (radix == 16) {
                    digits = digits.substring(1);
                }
                try {
                    int codePoint = Integer.parseInt(digits, radix);
                    // Code point zero yields U+FFFD instead of a NUL character, so "&#0;" gives
                    // the replacement character.
                    return codePoint == 0 ? "\ufffd" : new String(Character.toChars(codePoint));
                } catch (IllegalArgumentException e) {
                    // Bad or empty digits throw NumberFormatException, and a negative or too-large
                    // code point makes toChars throw; both are IllegalArgumentException and yield
                    // U+FFFD.
                    return "\ufffd";
                }
            }
            String result = (String) entities.get(nameOrNumber);
            if (result != null) {
                return result;
            }
        }
        return input;
    }

    static {
        HashMap hashMap = new HashMap();
        InputStream is = HtmlEntities.class.getResourceAsStream("/org/commonmark/internal/util/entities.properties");
        Charset charset = StandardCharsets.UTF_8;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, charset));
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (line.length() != 0) {
                        // Splits at the first '=', so a value may itself contain '='; blank lines
                        // are skipped by the check above.
                        int idx = line.indexOf("=");
                        hashMap.put(line.substring(0, idx), line.substring(idx + 1));
                    }
                }
                reader.close();
                // Put after the file is read, so it replaces any NewLine entry the file holds.
                hashMap.put("NewLine", "\n");
                entities = hashMap;
            } catch (Throwable error) {
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so a read failure becomes an
            // unchecked IllegalStateException.
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }
    }
}
