package app.subtitle;

import app.render.ViewType;

import app.p2c.Metadata;
import app.p2c.ClosedPayload;
import app.p2c.InvalidPayload;
import app.p2c.OpenPayload;
import app.p2c.Payload;

import kotlin.collections.CollectionsKt;

import java.time.OffsetDateTime;
import java.util.List;

import app.ui10.InvoiceScreenKt;

/**
 * One class serves several interfaces; the kind field picks which branch of identifier and length
 * applies. This copy holds the kinds that callers build: 20, 21 and 24 (payload descriptors of the
 * P2C/C2P messages, as Metadata) and 23 (the Room DAOs' date-time converters, which use the static
 * helpers), with the static helpers; the flag reads (kinds 1-13 and the default of get), the
 * subtitle parser factory, the Mac engine wrapper and resolve(Params) of the full class are left
 * out (no caller builds them).
 */
public final class SubtitleDecoderFactory implements Metadata {

    public final int kind;

    public SubtitleDecoderFactory(final int kind) {
        this.kind = kind;
    }

    public static List unmodifiedPanelTypes() {
        return CollectionsKt.listOf(new ViewType[]{ViewType.UnmodifiedExteriorFront, ViewType.UnmodifiedExteriorSide, ViewType.UnmodifiedExteriorRear, ViewType.UnmodifiedInteriorFront, ViewType.UnmodifiedInteriorSide, ViewType.UnmodifiedInteriorBoot});
    }

    public static OffsetDateTime parseOffsetDateTime(final String iso8601) {
        if (iso8601 != null) {
            return OffsetDateTime.parse(iso8601);
        }
        return null;
    }

    public static String formatOffsetDateTime(final OffsetDateTime dateTime) {
        if (dateTime != null) {
            return InvoiceScreenKt.toIsoString(dateTime);
        }
        return null;
    }

    // Ratios outside [0, 1] are invalid, zero is closed, anything else is open.
    public static Payload createProgress(final int id, final int total) {
        // Float division, so id 3 of total 4 gives 0.75; a zero total yields NaN or infinity,
        // which fail the range checks and give an invalid payload, except 0/0 (NaN) which also
        // fails and is invalid.
        float progress = (float) id / total;
        // Negative ratios and ratios above one, such as 5 of 4 giving 1.25, are rejected before
        // the zero test so the open branch only sees values in (0, 1].
        if (progress < 0.0f || progress > 1.0f) {
            return new InvalidPayload(id);
        } else if (progress == 0.0f) {
            return new ClosedPayload(id);
        } else {
            return new OpenPayload(id, progress);
        }
    }

    @Override
    public long getTypeCode() {
        // Kinds 21 and any unlisted kind return the same identifier; only 20 and 22 differ.
        switch(this.kind) {
            case 20:
                return 5931312181814493184L;
            case 21:
                return 5931312186092683264L;
            case 22:
                return 6216454029803782144L;
            default:
                return 5931312186092683264L;
        }
    }

    @Override
    public byte getMessageId() {
        // Kind 22 and unlisted kinds share the length 4.
        switch(this.kind) {
            case 20:
                return (byte)7;
            case 21:
                return (byte)6;
            case 22:
                return (byte)4;
            default:
                return (byte)4;
        }
    }
}
