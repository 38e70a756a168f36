package app.ui.theme2;

import app.strings.QueryParamBuilder;

/**
 * Background colour tokens.
 * 2 fields: primary, drive
 */
public final class BackgroundColors {
    public final long primary;
    public final long drive;

    public BackgroundColors(long primary, long drive) {
        this.primary = primary;
        this.drive = drive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackgroundColors)) return false;
        BackgroundColors that = (BackgroundColors) other;
        // Equality is field by field as packed colour values. It must cover the same fields that hashCode mixes.
        if (this.primary != that.primary) return false;
        return this.drive == that.drive;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.primary);
        // This is the standard 31-multiplier hash over primary then drive. Swapping the fields
        // changes the hash.
        return Long.hashCode(this.drive) + result * 31;
    }

    @Override
    public final String toString() {
        return QueryParamBuilder.joinFields("Background(primary=", TokenText.colorText(this.primary),
                ", drive=", TokenText.colorText(this.drive), ")");
    }
}
