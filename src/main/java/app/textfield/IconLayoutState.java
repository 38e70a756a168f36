/*
 * Groups the MutableState holders for one icon slot. Width and height are read by unwrapping the
 * stored dp value through ComposeJava. Each setter writes only when the new value differs from the
 * current one. The fields are assigned from outside this class, so each must be set before its
 * getter or setter runs.
 */
package app.textfield;

import androidx.compose.runtime.MutableState;
import app.ui.layout.ComposeJava;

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
        return ComposeJava.dpValue(this.widthState.getValue());
    }

    /** Current height (convenience getter). */
    public final float getHeight() {
        return ComposeJava.dpValue(this.heightState.getValue());
    }

    /** Current indicator state. */
    public final SwitchState getIndicator() {
        return (SwitchState) this.indicatorState.getValue();
    }

    public final void setWidth(float dp) {
        // Float.compare counts NaN equal to NaN and 0.0 unequal to -0.0. So setWidth(-0f) after a
        // width of 0f still writes, while NaN after NaN does not.
        if (Float.compare(dp, this.getWidth()) != 0) {
            this.widthState.setValue(ComposeJava.boxDp(dp));
        }
    }

    public final void setHeight(float dp) {
        if (Float.compare(dp, this.getHeight()) != 0) {
            this.heightState.setValue(ComposeJava.boxDp(dp));
        }
    }

    /** Sets indicator state if it changed. */
    public final void setIndicator(SwitchState state) {
        if (state != this.getIndicator()) {
            this.indicatorState.setValue(state);
        }
    }
}
