package app.ui.theme2;

import M0.s_2;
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
        // This compares the single field via s_2.c. hashCode uses the same field, so the two stay
        // consistent.
        return s_2.c(this.separatorOnPrimary, ((LineColor) other).separatorOnPrimary);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.separatorOnPrimary);
    }

    @Override
    public final String toString() {
        return ValueHelpers.concat3("Line(separatorOnPrimary=",
                s_2.i(this.separatorOnPrimary), ")");
    }
}
