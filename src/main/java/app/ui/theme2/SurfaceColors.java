/*
 * Immutable value object of four packed colour longs for surfaces and shadows. equals and hashCode
 * use the same four fields in constructor order, and toString renders each one through
 * TokenText.colorText.
 */
package app.ui.theme2;

import app.format.ValueHelpers;
import app.strings.QueryParamBuilder;

/**
 * Surface colour tokens.
 * 4 fields: onPrimary, onDrive, shadowSpotColor, shadowAmbientColor
 */
public final class SurfaceColors {
    public final long onPrimary;
    public final long onDrive;
    public final long shadowSpotColor;
    public final long shadowAmbientColor;

    public SurfaceColors(long onPrimary, long onDrive, long shadowSpotColor, long shadowAmbientColor) {
        this.onPrimary = onPrimary;
        this.onDrive = onDrive;
        this.shadowSpotColor = shadowSpotColor;
        this.shadowAmbientColor = shadowAmbientColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurfaceColors)) return false;
        SurfaceColors that = (SurfaceColors) other;
        // Fields are compared as raw longs, so two colours are equal only if every bit of their
        // packed values matches.
        if (this.onPrimary != that.onPrimary) return false;
        if (this.onDrive != that.onDrive) return false;
        if (this.shadowSpotColor != that.shadowSpotColor) return false;
        return this.shadowAmbientColor == that.shadowAmbientColor;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so 0x0000000100000001L, for example,
        // hashes to 0. onPrimary seeds the hash and is multiplied by 31 once before the first
        // combine.
        int result = Long.hashCode(this.onPrimary);
        result = ValueHelpers.combineLongHash(result * 31, 31, this.onDrive);
        result = ValueHelpers.combineLongHash(result, 31, this.shadowSpotColor);
        return Long.hashCode(this.shadowAmbientColor) + result;
    }

    @Override
    public final String toString() {
        String onPrimaryHex = TokenText.colorText(this.onPrimary);
        String onDriveHex = TokenText.colorText(this.onDrive);
        String shadowSpotHex = TokenText.colorText(this.shadowSpotColor);
        String shadowAmbientHex = TokenText.colorText(this.shadowAmbientColor);
        // startBuilder takes the first two labelled values and the next label. finishBuilder then
        // adds the last value, its label, its value and ')'.
        StringBuilder sb = QueryParamBuilder.startBuilder(
                "Surface(onPrimary=", onPrimaryHex, ", onDrive=", onDriveHex, ", shadowSpotColor=");
        return QueryParamBuilder.finishBuilder(sb, shadowSpotHex, ", shadowAmbientColor=", shadowAmbientHex, ")");
    }
}
