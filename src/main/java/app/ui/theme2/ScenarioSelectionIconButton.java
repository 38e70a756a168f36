/*
 * Groups three packed color values for an icon button and gives them value semantics: equality
 * compares the raw longs, hashCode folds them in field order, and toString renders each as a
 * Color.
 */
package app.ui.theme2;

import app.alerts.AlertUtil;

import builders.QueryParamBuilder;

import androidx.compose.ui.graphics.Color;

import app.format.ValueHelpers;

public final class ScenarioSelectionIconButton {

    /**
     * Each long is a packed Compose Color value, which is why toString passes them to
     * TokenText.colorText.
     */
    public final long filledBackground;
    public final long filledTint;
    public final long outlined;

    public ScenarioSelectionIconButton(long filledBackground, long filledTint, long outlined) {
        this.filledBackground = filledBackground;
        this.filledTint = filledTint;
        this.outlined = outlined;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScenarioSelectionIconButton)) return false;
        ScenarioSelectionIconButton other = (ScenarioSelectionIconButton) o;
        // Comparing the raw longs means two colors are equal only when all their packed bits,
        // color space included, match.
        return filledBackground == other.filledBackground &&
                filledTint == other.filledTint &&
                outlined == other.outlined;
    }

    /**
     * Multiplies filledBackground's hash by 31, combines filledTint through
     * ValueHelpers.combineLongHash, then adds outlined's hash unmultiplied; swapping fields
     * changes the result.
     */
    @Override
    public int hashCode() {
        Color.Companion marker = Color.Companion;
        int result = ValueHelpers.combineLongHash(Long.hashCode(filledBackground) * 31, 31, filledTint);
        return Long.hashCode(outlined) + result;
    }

    @Override
    public String toString() {
        String filledBackgroundText = TokenText.colorText(filledBackground);
        String filledTintText = TokenText.colorText(filledTint);
        String outlinedText = TokenText.colorText(outlined);
        // Fields appear in constructor order, each rendered as a Color.
        return AlertUtil.appendAndBuild(QueryParamBuilder.startBuilder("ScenarioSelectionIconButton(filledBackground=",
                filledBackgroundText, ", filledTint=", filledTintText, ", outlined="), outlinedText, ")");
    }
}
