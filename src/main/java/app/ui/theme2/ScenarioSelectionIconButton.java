package app.ui.theme2;

import app.alerts.AlertUtil;

import builders.QueryParamBuilder;

import colors.Color2;

import app.format.ValueHelpers;

public final class ScenarioSelectionIconButton {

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
        return Color2.colorEquals(filledBackground, other.filledBackground) &&
                Color2.colorEquals(filledTint, other.filledTint) &&
                Color2.colorEquals(outlined, other.outlined);
    }

    @Override
    public int hashCode() {
        // Read but not used in the hash result.
        int marker = Color2.defaultValue;
        // Folds filledBackground and filledTint with multiplier 31 before adding outlined.
        int result = ValueHelpers.hashLong(Long.hashCode(filledBackground) * 31, 31, filledTint);
        return Long.hashCode(outlined) + result;
    }

    @Override
    public String toString() {
        String filledBackgroundText = Color2.colorText(filledBackground);
        String filledTintText = Color2.colorText(filledTint);
        String outlinedText = Color2.colorText(outlined);
        // Fields appear in constructor order, each rendered through Color2.colorText.
        return AlertUtil.appendAndBuild(QueryParamBuilder.startBuilder("ScenarioSelectionIconButton(filledBackground=",
                filledBackgroundText, ", filledTint=", filledTintText, ", outlined="), outlinedText, ")");
    }
}
