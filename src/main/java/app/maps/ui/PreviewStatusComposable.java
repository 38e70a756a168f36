/*
 * Re-invokes MapBottomSheetLayout with captured arguments: a MutableState, a SwitchState, two
 * Function1 callbacks and an IconLayoutState, then the composer and adjusted flags. Both switch
 * branches are the same, so variant does not change the call, and Unit is returned.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.MutableState;

import app.textfield.IconLayoutState;
import app.textfield.SwitchState;

public final class PreviewStatusComposable implements Function2 {

    /**
     * Flags from construction; bit 0 is set before updateChangedFlags, so 8 enters as 9.
     */
    public final int changed;
    public final int variant;
    /**
     * Handed to MapBottomSheetLayout as is; this class neither reads nor writes the state.
     */
    public final MutableState sheetHeight;
    public final SwitchState switchState;
    /**
     * Both sheet callbacks are forwarded untouched and never called here.
     */
    public final Function1 onSheetExpand;
    public final Function1 onSheetCollapse;
    public final IconLayoutState iconState;

    public PreviewStatusComposable(MutableState sheetHeight, SwitchState switchState, Function1 onSheetExpand, Function1 onSheetCollapse, IconLayoutState iconState, int changed, int variant) {
        this.variant = variant;
        this.sheetHeight = sheetHeight;
        this.switchState = switchState;
        this.onSheetExpand = onSheetExpand;
        this.onSheetCollapse = onSheetCollapse;
        this.iconState = iconState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // The second argument is cast and null-checked via getClass rather than unboxed; a null or
        // non-Integer still throws, and its value is never used.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        switch(i) {
            case 0: {
                MutableState sheetHeight = this.sheetHeight;
                SwitchState switchState = this.switchState;
                Function1 onSheetExpand = this.onSheetExpand;
                Function1 onSheetCollapse = this.onSheetCollapse;
                IconLayoutState iconState = this.iconState;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Positional call: the two Function1 values could be swapped without a compile
                // error but would exchange their roles.
                MapScreenKt.MapBottomSheetLayout(sheetHeight, switchState, onSheetExpand, onSheetCollapse, iconState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                MutableState sheetHeight = this.sheetHeight;
                SwitchState switchState = this.switchState;
                Function1 onSheetExpand = this.onSheetExpand;
                Function1 onSheetCollapse = this.onSheetCollapse;
                IconLayoutState iconState = this.iconState;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapScreenKt.MapBottomSheetLayout(sheetHeight, switchState, onSheetExpand, onSheetCollapse, iconState, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
