package app.textfield;

import androidx.compose.runtime.MutableState;

/**
 * Mutable state holders for one icon-slot's geometry.
 */
public final class IconLayoutState {

    public MutableState widthState;

    public MutableState heightState;

    public MutableState paddingState;

    public MutableState offsetState;

    public MutableState indicatorState;

    /** Current width (convenience getter). */
    public final float getWidth() {
        // Unwraps the stored size wrapper and returns its raw float value.
        return ((w1.e_2) this.widthState.getValue()).d;
    }

    /** Current height (convenience getter). */
    public final float getHeight() {
        return ((w1.e_2) this.heightState.getValue()).d;
    }

    /** Current indicator state. */
    public final SwitchState getIndicator() {
        return (SwitchState) this.indicatorState.getValue();
    }

    /**
     * Writes only when the value differs, so setting an equal value leaves the state untouched.
     */
    public final void setWidth(float dp) {
        if (!w1.e_2.a(dp, this.getWidth())) {
            this.widthState.setValue(new w1.e_2(dp));
        }
    }

    public final void setHeight(float dp) {
        if (!w1.e_2.a(dp, this.getHeight())) {
            this.heightState.setValue(new w1.e_2(dp));
        }
    }

    /** Sets indicator state if it changed. */
    public final void setIndicator(SwitchState state) {
        // Reference comparison, so only a different instance counts as a change.
        if (state != this.getIndicator()) {
            this.indicatorState.setValue(state);
        }
    }
}
