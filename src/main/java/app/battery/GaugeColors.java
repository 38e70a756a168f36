/*
 * Value object that bundles the five colors a gauge draws with. Equality and hashing both use all
 * five values, so two instances built from the same colors are equal and hash alike.
 */
package app.battery;

import app.ui.layout.ComposeJava;

/**
 * Holds five packed color longs. equals compares each one by its packed value, in the same order as
 * the fields.
 */
public final class GaugeColors {
    public final long hatchColor;
    public final long hatchShadowColor;
    public final long unitsColor;
    public final long progressColor;
    public final long titleColor;

    public GaugeColors(long hatchColor, long hatchShadowColor, long unitsColor, long progressColor, long titleColor) {
        this.hatchColor = hatchColor;
        this.hatchShadowColor = hatchShadowColor;
        this.unitsColor = unitsColor;
        this.progressColor = progressColor;
        this.titleColor = titleColor;
    }

    @Override
    public final String toString() {
        // Each color is formatted by ComposeJava.colorToString; the last two are labelled
        // progress= and title=, which is shorter than their field names.
        String hatch = ComposeJava.colorToString(this.hatchColor);
        String hatchShadow = ComposeJava.colorToString(this.hatchShadowColor);
        String units = ComposeJava.colorToString(this.unitsColor);
        String progress = ComposeJava.colorToString(this.progressColor);
        String title = ComposeJava.colorToString(this.titleColor);
        return "GaugeColors(hatchColor=" + hatch + ", hatchShadowColor=" + hatchShadow + ", unitsColor=" + units + ", progress=" + progress + ", title=" + title + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the five Long hashes in field order with the usual factor 31, which matches
        // equals: equal instances always produce the same hash.
        return (((Long.hashCode(this.hatchColor) * 31 + Long.hashCode(this.hatchShadowColor)) * 31 + Long.hashCode(this.unitsColor)) * 31 + Long.hashCode(this.progressColor)) * 31 + Long.hashCode(this.titleColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GaugeColors)) {
            return false;
        } else {
            GaugeColors colors = (GaugeColors) other;
            // Compares the raw longs, so two colors count as equal only when every bit of the
            // packed value matches; the first mismatch ends the comparison.
            if (this.hatchColor != colors.hatchColor) {
                return false;
            } else if (this.hatchShadowColor != colors.hatchShadowColor) {
                return false;
            } else if (this.unitsColor != colors.unitsColor) {
                return false;
            } else if (this.progressColor != colors.progressColor) {
                return false;
            } else {
                return this.titleColor == colors.titleColor;
            }
        }
    }
}
