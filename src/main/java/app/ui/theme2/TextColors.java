/*
 * Immutable value object of nine packed colour longs for text. equals compares all nine raw
 * values, hashCode folds them in constructor order through ValueHelpers.combineLongHash, and
 * toString prints each one via TokenText.colorText under the label Text(...). The three methods
 * must list the same fields in the same order to stay consistent with each other.
 */
package app.ui.theme2;

import app.collector.FlowStateCollector;
import app.format.ValueHelpers;
import app.joining.TextJoin;
import app.strings.QueryParamBuilder;

/**
 * Text colour tokens.
 * 9 fields: titleOnPrimary, titleOnDrive, onPrimary, onDrive,
 *           onSurfaceOnPrimary, onSurfaceOnDrive, disabledOnDrive,
 *           hyperlink, bulletPointOnPrimary
 */
public final class TextColors {
    public final long titleOnPrimary;
    public final long titleOnDrive;
    public final long onPrimary;
    public final long onDrive;
    public final long onSurfaceOnPrimary;
    public final long onSurfaceOnDrive;
    public final long disabledOnDrive;
    public final long hyperlink;
    public final long bulletPointOnPrimary;

    /**
     * The nine long parameters are positional, so swapping two still compiles and silently swaps
     * the colours. Callers must keep this order.
     */
    public TextColors(long titleOnPrimary, long titleOnDrive,
                      long onPrimary, long onDrive,
                      long onSurfaceOnPrimary, long onSurfaceOnDrive, long disabledOnDrive,
                      long hyperlink, long bulletPointOnPrimary) {
        this.titleOnPrimary = titleOnPrimary;
        this.titleOnDrive = titleOnDrive;
        this.onPrimary = onPrimary;
        this.onDrive = onDrive;
        this.onSurfaceOnPrimary = onSurfaceOnPrimary;
        this.onSurfaceOnDrive = onSurfaceOnDrive;
        this.disabledOnDrive = disabledOnDrive;
        this.hyperlink = hyperlink;
        this.bulletPointOnPrimary = bulletPointOnPrimary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextColors)) return false;
        TextColors that = (TextColors) other;
        // Fields are compared on their raw packed values and the check stops at the first
        // mismatch, so the objects are equal only if all nine match bit for bit.
        if (this.titleOnPrimary != that.titleOnPrimary) return false;
        if (this.titleOnDrive != that.titleOnDrive) return false;
        if (this.onPrimary != that.onPrimary) return false;
        if (this.onDrive != that.onDrive) return false;
        if (this.onSurfaceOnPrimary != that.onSurfaceOnPrimary) return false;
        if (this.onSurfaceOnDrive != that.onSurfaceOnDrive) return false;
        if (this.disabledOnDrive != that.disabledOnDrive) return false;
        if (this.hyperlink != that.hyperlink) return false;
        return this.bulletPointOnPrimary == that.bulletPointOnPrimary;
    }

    @Override
    public final int hashCode() {
        // titleOnPrimary seeds the hash and is multiplied by 31 once. The middle seven fields pass
        // through combineLongHash with factor 31, and bulletPointOnPrimary is added last without a
        // factor.
        int result = Long.hashCode(this.titleOnPrimary);
        result = ValueHelpers.combineLongHash(result * 31, 31, this.titleOnDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.onPrimary);
        result = ValueHelpers.combineLongHash(result, 31, this.onDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.onSurfaceOnPrimary);
        result = ValueHelpers.combineLongHash(result, 31, this.onSurfaceOnDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.disabledOnDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.hyperlink);
        // The last hash is added directly, so a bulletPointOnPrimary of 5L raises the result by
        // exactly 5.
        return Long.hashCode(this.bulletPointOnPrimary) + result;
    }

    @Override
    public final String toString() {
        String titleOnPrimaryStr = TokenText.colorText(this.titleOnPrimary);
        String titleOnDriveStr = TokenText.colorText(this.titleOnDrive);
        String onPrimaryStr = TokenText.colorText(this.onPrimary);
        String onDriveStr = TokenText.colorText(this.onDrive);
        String onSurfaceOnPrimaryStr = TokenText.colorText(this.onSurfaceOnPrimary);
        String onSurfaceOnDriveStr = TokenText.colorText(this.onSurfaceOnDrive);
        String disabledOnDriveStr = TokenText.colorText(this.disabledOnDrive);
        String hyperlinkStr = TokenText.colorText(this.hyperlink);
        String bulletPointOnPrimaryStr = TokenText.colorText(this.bulletPointOnPrimary);
        // The text is built in chunks: each call ends with the next field's label and the
        // following call begins with that field's value, such as ', onPrimary=' here and
        // onPrimaryStr next. startBuilder covers two fields, each of the three appendParts calls
        // covers two more, and TextJoin.finish adds the ninth value plus ')'.
        StringBuilder sb = QueryParamBuilder.startBuilder(
                "Text(titleOnPrimary=", titleOnPrimaryStr, ", titleOnDrive=", titleOnDriveStr, ", onPrimary=");
        FlowStateCollector.appendParts(sb, onPrimaryStr, ", onDrive=", onDriveStr, ", onSurfaceOnPrimary=");
        FlowStateCollector.appendParts(sb, onSurfaceOnPrimaryStr, ", onSurfaceOnDrive=", onSurfaceOnDriveStr, ", disabledOnDrive=");
        FlowStateCollector.appendParts(sb, disabledOnDriveStr, ", hyperlink=", hyperlinkStr, ", bulletPointOnPrimary=");
        return TextJoin.finish(sb, bulletPointOnPrimaryStr, ")");
    }
}
