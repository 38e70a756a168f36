/*
 * Gathers several unrelated callbacks behind one class, and the kind fixed at construction picks
 * which branch some of them take. As a Media3 SubtitleParser.Factory it reports which of eight
 * subtitle MIME types it handles, builds the matching parser and gives each type's cue replacement
 * value. Those three methods list the same eight types and must stay in step. It also reads one of
 * several flag values by kind and obtains Mac instances. Static helpers convert ISO-8601 text to
 * and from OffsetDateTime, list six panel view types and turn an id/total ratio into a progress
 * payload.
 */
package app.subtitle;

import app.background.FlagSupplier;

import app.render.ViewType;

import androidx.media3.extractor.text.SubtitleParser;


import app.p2c.Metadata;
import app.p2c.ClosedPayload;
import app.p2c.InvalidPayload;
import app.p2c.OpenPayload;
import app.p2c.Payload;


import androidx.media3.common.Format;
import com.google.crypto.tink.subtle.EngineWrapper;

import androidx.media3.extractor.text.dvb.DvbParser;

import androidx.media3.extractor.text.pgs.PgsParser;

import kotlin.collections.CollectionsKt;

import engine.Params;

import androidx.media3.extractor.text.ssa.SsaParser;
import androidx.media3.extractor.text.subrip.SubripParser;
import androidx.media3.extractor.text.ttml.TtmlParser;
import androidx.media3.extractor.text.tx3g.Tx3gParser;
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser;
import androidx.media3.extractor.text.webvtt.WebvttParser;


import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.L4_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.t4;
import com.google.android.gms.internal.measurement.u3;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w4_2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

import javax.crypto.Mac;

import app.ui10.InvoiceScreenKt;

public final class SubtitleDecoderFactory implements FlagSupplier, Metadata, SubtitleParser.Factory, EngineWrapper {

    /**
     * Fixed at construction. get() reacts to 1 to 13, sending any other value to its last branch,
     * while getTypeCode() and getMessageId() react to 20 to 22 and have a shared default. The
     * other methods ignore it.
     */
    public final int kind;

    public SubtitleDecoderFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * Returns the six unmodified ViewType values in a fixed order: exterior front, side and rear,
     * then interior front, side and boot.
     */
    public static List unmodifiedPanelTypes() {
        return CollectionsKt.listOf(new ViewType[]{ViewType.UnmodifiedExteriorFront, ViewType.UnmodifiedExteriorSide, ViewType.UnmodifiedExteriorRear, ViewType.UnmodifiedInteriorFront, ViewType.UnmodifiedInteriorSide, ViewType.UnmodifiedInteriorBoot});
    }

    /**
     * A null string passes through as null. Any other text goes to OffsetDateTime.parse, which
     * throws DateTimeParseException when the text is not a valid offset date-time.
     */
    public static OffsetDateTime parseOffsetDateTime(final String iso8601) {
        if (iso8601 != null) {
            return OffsetDateTime.parse(iso8601);
        }
        return null;
    }

    /**
     * The reverse of parseOffsetDateTime: null yields null, and anything else is formatted by
     * InvoiceScreenKt.toIsoString.
     */
    public static String formatOffsetDateTime(final OffsetDateTime dateTime) {
        if (dateTime != null) {
            return InvoiceScreenKt.toIsoString(dateTime);
        }
        return null;
    }

    // Ratios outside [0, 1] are invalid, zero is closed, anything else is open.
    public static Payload createProgress(final int id, final int total) {
        // id is cast to float before the division, so 3 of 4 gives 0.75 and an OpenPayload instead
        // of integer 0. With total 0, a positive id gives Infinity and a negative id gives
        // -Infinity, and both are invalid. id 0 gives NaN, which fails all three comparisons and
        // becomes an OpenPayload carrying NaN. id 0 over a negative total gives -0.0, which equals
        // 0.0, so the payload is closed.
        float progress = (float) id / total;
        if (progress < 0.0f || progress > 1.0f) {
            return new InvalidPayload(id);
        } else if (progress == 0.0f) {
            return new ClosedPayload(id);
        } else {
            return new OpenPayload(id, progress);
        }
    }

    @Override
    public Object get() {
        // Each branch first fetches a supplier's value, casts it and calls getClass(), so a null
        // or wrongly typed result throws before the static value is read with a(). Kinds 5, 6, 9
        // and 10 return Long, kinds 4 and 7 return an int narrowed from Long, and the rest return
        // Boolean. Any kind outside 1 to 13, including 20 to 22, takes the default branch.
        switch(this.kind) {
            case 1:
                ((v4_2) ((w4_2) t4.e.get())).getClass();
                return (Boolean)v4_2.j.a();
            case 2:
                ((X3_2) ((Y3_2) V3_2.e.get())).getClass();
                return (Boolean)X3_2.a.a();
            case 3:
                ((t3_2) ((u3) r3_2.e.get())).getClass();
                return (Boolean)t3_2.b.a();
            case 4:
                ((g3_2) ((d3_2) e3_2.e.get())).getClass();
                // The long-to-int cast keeps only the low 32 bits, so 4294967297 becomes 1.
                return (int)(long)((Long)g3_2.U.a());
            case 5:
                ((g3_2) ((d3_2) e3_2.e.get())).getClass();
                return (Long)g3_2.b.a();
            case 6:
                ((g3_2) ((d3_2) e3_2.e.get())).getClass();
                return (Long)g3_2.A.a();
            case 7:
                ((g3_2) ((d3_2) e3_2.e.get())).getClass();
                return (int)(long)((Long)g3_2.m.a());
            case 8:
                ((n3_2) ((o3_2) l3_2.e.get())).getClass();
                return (Boolean)n3_2.a.a();
            case 9:
                ((g3_2) ((d3_2) e3_2.e.get())).getClass();
                return (Long)g3_2.K.a();
            case 10:
                ((g3_2) ((d3_2) e3_2.e.get())).getClass();
                return (Long)g3_2.i.a();
            case 11:
                ((g3_2) ((d3_2) e3_2.e.get())).getClass();
                return (Boolean)g3_2.x.a();
            case 12:
                ((L4_2) ((J4_2) K4_2.e.get())).getClass();
                return (Boolean)L4_2.a.a();
            case 13:
                ((G4_2) ((D4_2) E4_2.e.get())).getClass();
                return (Boolean)G4_2.b.a();
            default:
                ((j4_2) ((k4_2) h4_2.e.get())).getClass();
                return (Boolean)j4_2.a.a();
        }
    }

    @Override
    public boolean supportsFormat(Format format) {
        // Objects.equals lets a null sampleMimeType return false instead of throwing. The eight
        // types match those accepted by create and getCueReplacementBehavior.
        String type = format.sampleMimeType;
        return Objects.equals(type, "text/x-ssa") || Objects.equals(type, "text/vtt") || Objects.equals(type, "application/x-mp4-vtt") || Objects.equals(type, "application/x-subrip") || Objects.equals(type, "application/x-quicktime-tx3g") || Objects.equals(type, "application/pgs") || Objects.equals(type, "application/dvbsubs") || Objects.equals(type, "application/ttml+xml");
    }

    @Override
    public SubtitleParser create(Format format) {
        SubtitleParser subtitle;
        String type = format.sampleMimeType;
        // This check is needed because a switch on a null String throws NullPointerException. A
        // null type instead reaches the IllegalArgumentException below, with null in its message.
        if (type != null) {
            // Only the DVB, tx3g and SSA parsers receive initializationData; the others are built
            // without it.
            List initialData = format.initializationData;
            switch (type) {
                case "application/dvbsubs":
                    subtitle = new DvbParser(initialData);
                    break;
                case "application/pgs":
                    subtitle = new PgsParser();
                    break;
                case "application/x-mp4-vtt":
                    subtitle = new Mp4WebvttParser();
                    break;
                case "application/x-quicktime-tx3g":
                    subtitle = new Tx3gParser(initialData);
                    break;
                case "application/x-subrip":
                    subtitle = new SubripParser();
                    break;
                case "application/ttml+xml":
                    subtitle = new TtmlParser();
                    break;
                case "text/x-ssa":
                    subtitle = new SsaParser(initialData);
                    break;
                case "text/vtt":
                    subtitle = new WebvttParser();
                    break;
                default:
                    subtitle = null;
                    break;
            }
            if (subtitle != null) {
                return subtitle;
            }
        }
        // Unknown types leave subtitle null and also end here, so a caller that skips
        // supportsFormat gets this exception for any unsupported type.
        throw new IllegalArgumentException("Unsupported MIME type: " + type);
    }

    @Override
    public long getTypeCode() {
        // Kind 21 and every kind other than 20 or 22 return the same code. The constants are
        // returned exactly as written, with nothing derived.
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
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With no provider, Mac.getInstance takes the most preferred registered provider that
        // supports the algorithm. Otherwise only the given provider is asked. An unavailable
        // algorithm throws NoSuchAlgorithmException either way, and the returned Mac must be
        // initialised with a key before use.
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public byte getMessageId() {
        // Kind 22 and every unmatched kind share message id 4, while 20 maps to 7 and 21 maps to
        // 6.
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

    @Override
    public int getCueReplacementBehavior(Format format) {
        // DVB, PGS, MP4 WebVTT and tx3g return 2, and SubRip, TTML, SSA and WebVTT return 1. A
        // null or unknown type throws the same IllegalArgumentException as create.
        String type = format.sampleMimeType;
        if (type != null) {
            switch (type) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                case "text/x-ssa":
                case "text/vtt":
                    return 1;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Unsupported MIME type: " + type);
    }

    public Object resolve(Params params) {
        return null;
    }
}
