/*
 * Holds three lazily created offset parsers, and a helper that parses text with a given formatter
 * into a ZoneOffset through ZoneOffsetQuery and wraps the result.
 */
package app.serialization;

import app.bridge.FirmwareUpdateScreenKt;
import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import kotlin.Lazy;

public abstract class ZoneOffsetParser {
    public static final Lazy primaryOffsetParser = FirmwareUpdateScreenKt.createUnsafeLazy(OffsetFormatProvider.primary);
    public static final Lazy secondaryOffsetParser = FirmwareUpdateScreenKt.createUnsafeLazy(OffsetFormatProvider.secondary);
    public static final Lazy tertiaryOffsetParser = FirmwareUpdateScreenKt.createUnsafeLazy(OffsetFormatProvider.tertiary);

    public static final ZoneOffsetResult parseOffset(String text, DateTimeFormatter formatter) {
        try {
            return new ZoneOffsetResult((ZoneOffset) formatter.parse(text, new ZoneOffsetQuery()));
        } catch (DateTimeException e) {
            // Parse and range errors surface as ZoneOffsetException instead of the java.time
            // DateTimeException.
            throw new ZoneOffsetException(e);
        }
    }
}
