package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that ASCII text built as bytes (app.uuid.Uuid's hex form) is decoded with.
 */
public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.US_ASCII;

    private CharsetHolder() {
    }
}
