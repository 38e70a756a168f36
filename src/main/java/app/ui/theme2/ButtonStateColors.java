package app.ui.theme2;

import app.format.ValueHelpers;
import app.joining.TextJoin;
import app.strings.QueryParamBuilder;
import androidx.compose.runtime.Composer;

/**
 * Holds the three-state colour triplet for a button style:
 * default (active, not pressed), pressed, and disabled.
 *
 * <p>Use {@link #pick(boolean, boolean, Composer)} to select the
 * appropriate colour at composition time.
 */
public final class ButtonStateColors {
    public final long defaultColor;
    public final long pressedColor;
    public final long disabledColor;

    public ButtonStateColors(long defaultColor, long pressedColor, long disabledColor) {
        this.defaultColor = defaultColor;
        this.pressedColor = pressedColor;
        this.disabledColor = disabledColor;
    }

    /**
     * Selects a colour based on pressed / enabled state:
     * <pre>
     *   isEnabled &&  isPressed -> pressedColor
     *   isEnabled && !isPressed -> defaultColor
     *   !isEnabled              -> disabledColor
     * </pre>
     *
     * @param isPressed whether the button is currently pressed
     * @param isEnabled whether the button is enabled
     * @param composer  the active composer
     * @return the selected {@code long} colour
     */
    public final long pick(boolean isPressed, boolean isEnabled, Composer composer) {
        Composer c = composer;
        // The group opened here is closed by c.endReplaceGroup() below. The two calls must stay paired, or
        // composer groups become unbalanced.
        c.startReplaceGroup(-636691568);
        long color;
        // A disabled button always gets disabledColor, even while it is pressed.
        if (isEnabled && isPressed) {
            color = this.pressedColor;
        } else if (!isEnabled) {
            color = this.disabledColor;
        } else {
            color = this.defaultColor;
        }
        // This closes the group before returning. Keep any early return after this call.
        c.endReplaceGroup();
        return color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonStateColors)) return false;
        ButtonStateColors that = (ButtonStateColors) other;
        // Colours are compared as packed colour values, so equals must stay consistent with the hash built from
        // the same three fields.
        if (this.defaultColor != that.defaultColor) return false;
        if (this.pressedColor != that.pressedColor) return false;
        return this.disabledColor == that.disabledColor;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.defaultColor);
        // The running hash is multiplied by 31 before combining, so field order matters. Keep it
        // in line with equals.
        result = ValueHelpers.combineLongHash(result * 31, 31, this.pressedColor);
        return Long.hashCode(this.disabledColor) + result;
    }

    @Override
    public final String toString() {
        String defaultHex = TokenText.colorText(this.defaultColor);
        String pressedHex = TokenText.colorText(this.pressedColor);
        String disabledHex = TokenText.colorText(this.disabledColor);
        StringBuilder sb = QueryParamBuilder.startBuilder(
                "ButtonStateColors(default=", defaultHex, ", pressed=", pressedHex, ", disabled=");
        return TextJoin.finish(sb, disabledHex, ")");
    }
}
