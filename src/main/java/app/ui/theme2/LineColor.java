package app.ui.theme2;

import app.format.ValueHelpers;

/**
 * Line / separator colour tokens.
 * 1 field: separatorOnPrimary
 */
public final class LineColor {
    public final long separatorOnPrimary;

    public LineColor(long separatorOnPrimary) {
        this.separatorOnPrimary = separatorOnPrimary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineColor)) return false;
        // This compares the single field as packed colour values. hashCode uses the same field, so the two stay
        // consistent.
        return this.separatorOnPrimary == ((LineColor) other).separatorOnPrimary;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.separatorOnPrimary);
    }

    @Override
    public final String toString() {
        return ValueHelpers.concat3("Line(separatorOnPrimary=",
                TokenText.colorText(this.separatorOnPrimary), ")");
    }
}
