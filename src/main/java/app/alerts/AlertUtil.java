/*
 * Static helpers with no shared state, loosely grouped. Some assemble strings for the alert
 * classes' toString. Others bracket Compose groups, pair values through
 * RichTextConverter.createPair, build small maps, or turn integer codes into names. Callers need
 * no setup, except that applyAndWrap expects a replaceable group to be open already.
 */
package app.alerts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.Hashable;
import kotlin.NoWhenBranchMatchedException;
import formatting.FormattedDistance;
import app.screens2.GuestUserScreens;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import alertmodel.AlertType;
import parking.FormatSource;
import parking.IndexLabel;
import parking.IndexValue;
import parking.IntSpan;
import parking.LevelLabel;
import parking.ParkingLevel;
import text.richtext.RichTextConverter;
import sinks.TextSinks;
import spec.FormatSpec;
import text.TextSink;
import app.ui9.Divider;
import app.ui.layout.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import javax.inject.Provider;

public abstract class AlertUtil {
    /**
     * Adds offset before multiplying; for example hash 7, offset 3, multiplier 31 gives (7 + 3) *
     * 31 = 310, and overflow wraps silently in int arithmetic.
     */
    public static int combineHash(Hashable hashable, int offset, int multiplier) {
        return (hashable.hashCode() + offset) * multiplier;
    }

    /**
     * Opens and at once closes a replaceable group under key, so the composer's groups stay
     * balanced, then returns a new exception for the caller to throw.
     */
    public static NoWhenBranchMatchedException configureAndCreate(int key, Composer composer, boolean flag) {
        composer.startReplaceableGroup(key);
        composer.endReplaceableGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * Wraps start and end in an IntSpan before pairing it with value.
     */
    public static FormattedDistance createFlow(int start, int end, Integer value) {
        return RichTextConverter.createPair(new IntSpan(start, end), value);
    }

    /**
     * This and the next two helpers wrap index in an IndexValue or IndexLabel and pair it, as the
     * second element, with the given object.
     */
    public static FormattedDistance withLevelFlow(int index, ParkingLevel parkingLevel) {
        return RichTextConverter.createPair(parkingLevel, new IndexValue(index));
    }

    public static FormattedDistance withIndexFlow(int index, LevelLabel levelLabel) {
        return RichTextConverter.createPair(levelLabel, new IndexLabel(index));
    }

    public static FormattedDistance withSourceFlow(int index, FormatSource formatSource) {
        return RichTextConverter.createPair(formatSource, new IndexValue(index));
    }

    /**
     * Closes the caller's current replaceable group and opens a new one keyed by key, leaving that
     * one open for the caller to end, then reads the current ViewModelStoreOwner through
     * ownerComposer.
     */
    public static ViewModelStoreOwner applyAndWrap(Composer composer, boolean flag, int key, Composer ownerComposer) {
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(ownerComposer, 0);
    }

    /**
     * For example (3, 5, "[", ", ", "]") gives "[3, 5]".
     */
    public static String concatWithSeparators(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    /**
     * The divider, given height size on modifier, is emitted before the string resource resId is
     * looked up.
     */
    public static String layoutText(Modifier modifier, float size, Composer composer, int resId, Composer textComposer) {
        Divider.render(ComposeJava.height(modifier, size), composer);
        return GuestUserScreens.stringResource(textComposer, resId);
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends onto, and so changes, the caller's builder; a null obj is written as "null".
     */
    public static String appendAndBuild(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringsAndBuild(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Every alert's toString ends here: the builder already holds the class prefix, so this adds
     * the type's string form and the closing text.
     */
    public static String appendTypeAndBuild(StringBuilder sb, AlertType alertType, String str) {
        sb.append(alertType);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Gives the same text as concatWithSeparators but returns the builder unbuilt, so more can be
     * appended.
     */
    public static StringBuilder buildStringBuilder(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * For example (42, "id=", ";") holds "id=42;".
     */
    public static StringBuilder buildLongStringBuilder(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Returns a mutable HashMap holding the one entry, so more entries can be added later.
     */
    public static HashMap singletonMap(Class cls, Provider provider) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, provider);
        return hashMap;
    }

    /**
     * Copies first, so later changes to the argument do not show through the returned view.
     */
    public static Map copyAsUnmodifiable(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * Order matters: the spec's value reaches textSink before textSink2 is completed.
     */
    public static void bindAndCollect(FormatSpec formatSpec,
                                      TextSink textSink, TextSink textSink2) {
        textSink.accept(formatSpec.get());
        TextSinks.complete(textSink2);
    }

    /**
     * Codes 1 to 9 map to names; any other code, including 0, throws a NullPointerException.
     */
    public static String anchorName(int anchor) {
        switch (anchor) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    public static String sizeModeName(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode != 4) {
                        // Codes other than 1 to 4 get the four-letter text "null", not a null
                        // reference.
                        return "null";
                    }
                    return "MatchParent";
                }
                return "Expand";
            }
            return "Fixed";
        }
        return "Wrap";
    }
}
