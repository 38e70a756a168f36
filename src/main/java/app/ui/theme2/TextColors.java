package app.ui.theme2;

import M0.s_2;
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
        // Nine fields are compared in constructor order. Any new field must also join hashCode and
        // toString.
        if (!s_2.c(this.titleOnPrimary, that.titleOnPrimary)) return false;
        if (!s_2.c(this.titleOnDrive, that.titleOnDrive)) return false;
        if (!s_2.c(this.onPrimary, that.onPrimary)) return false;
        if (!s_2.c(this.onDrive, that.onDrive)) return false;
        if (!s_2.c(this.onSurfaceOnPrimary, that.onSurfaceOnPrimary)) return false;
        if (!s_2.c(this.onSurfaceOnDrive, that.onSurfaceOnDrive)) return false;
        if (!s_2.c(this.disabledOnDrive, that.disabledOnDrive)) return false;
        if (!s_2.c(this.hyperlink, that.hyperlink)) return false;
        return s_2.c(this.bulletPointOnPrimary, that.bulletPointOnPrimary);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.titleOnPrimary);
        // The explicit *31 appears only on the first combine. Subsequent combines take the running
        // result directly.
        result = ValueHelpers.combineLongHash(result * 31, 31, this.titleOnDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.onPrimary);
        result = ValueHelpers.combineLongHash(result, 31, this.onDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.onSurfaceOnPrimary);
        result = ValueHelpers.combineLongHash(result, 31, this.onSurfaceOnDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.disabledOnDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.hyperlink);
        return Long.hashCode(this.bulletPointOnPrimary) + result;
    }

    @Override
    public final String toString() {
        String titleOnPrimaryStr = s_2.i(this.titleOnPrimary);
        String titleOnDriveStr = s_2.i(this.titleOnDrive);
        String onPrimaryStr = s_2.i(this.onPrimary);
        String onDriveStr = s_2.i(this.onDrive);
        String onSurfaceOnPrimaryStr = s_2.i(this.onSurfaceOnPrimary);
        String onSurfaceOnDriveStr = s_2.i(this.onSurfaceOnDrive);
        String disabledOnDriveStr = s_2.i(this.disabledOnDrive);
        String hyperlinkStr = s_2.i(this.hyperlink);
        String bulletPointOnPrimaryStr = s_2.i(this.bulletPointOnPrimary);
        // The builder is extended in chunks. Each chunk ends with the label of the next value, so
        // labels and values must stay interleaved in this order.
        StringBuilder sb = QueryParamBuilder.startBuilder(
                "Text(titleOnPrimary=", titleOnPrimaryStr, ", titleOnDrive=", titleOnDriveStr, ", onPrimary=");
        FlowStateCollector.appendParts(sb, onPrimaryStr, ", onDrive=", onDriveStr, ", onSurfaceOnPrimary=");
        FlowStateCollector.appendParts(sb, onSurfaceOnPrimaryStr, ", onSurfaceOnDrive=", onSurfaceOnDriveStr, ", disabledOnDrive=");
        FlowStateCollector.appendParts(sb, disabledOnDriveStr, ", hyperlink=", hyperlinkStr, ", bulletPointOnPrimary=");
        return TextJoin.finish(sb, bulletPointOnPrimaryStr, ")");
    }
}
