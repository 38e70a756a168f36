/*
 * Replays one of two map composables with stored arguments: given a Composer and a boxed Integer,
 * it calls MapStateContent for variant 0 or MapSearchContent for any other variant, always with
 * the stored switch state and place item.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.places3.PlaceListItem;

import app.textfield.SwitchState;

public final class PreviewCardComposable implements Function2 {

    /**
     * Flags captured when this object was built; invoke sets bit 0 on them before passing them
     * through updateChangedFlags.
     */
    public final int changed;
    public final int variant;
    public final SwitchState switchState;
    public final PlaceListItem placeItem;

    public PreviewCardComposable(SwitchState switchState, PlaceListItem placeItem, int changed, int variant) {
        this.variant = variant;
        this.switchState = switchState;
        this.placeItem = placeItem;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // The composer is cast without a check, and the second argument is unboxed and then
        // ignored, so a wrong type in either throws ClassCastException.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch(i) {
            case 0: {
                SwitchState switchState = this.switchState;
                PlaceListItem placeItem = this.placeItem;
                // For example, a stored changed of 6 becomes 7 before updateChangedFlags; the
                // incoming Integer plays no part.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapScreenKt.MapStateContent(switchState, placeItem, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                SwitchState switchState = this.switchState;
                PlaceListItem placeItem = this.placeItem;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapScreenKt.MapSearchContent(switchState, placeItem, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
