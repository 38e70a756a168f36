/*
 * Restart callback that redraws ComposeScreens.DialogBody with the dialog state and the four
 * functions it captured, using the composer it is given and the stored changed flags.
 */
package app.ui.actions2;

import app.dialog.DialogUiState;

import app.ui10.ComposeScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComponentWrapper implements Function2 {
    /**
     * Both branches of invoke perform the same call, so the value of kind does not change the
     * output.
     */
    public final int kind;
    public final DialogUiState state;
    public final Function1 stateHolder;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 modifier;
    /**
     * Changed flags captured from the original call; invoke sets bit 0 before passing them through
     * updateChangedFlags, which marks the restarted call as forced so it is not skipped.
     */
    public final int changedFlags;

    public ComponentWrapper(DialogUiState dialogUiState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.kind = i2;
        this.state = dialogUiState;
        this.stateHolder = function1;
        this.onClick = function0;
        this.onLongClick = function02;
        this.modifier = function03;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The int argument is only cast and unboxed, so a wrong type fails here; apart
                // from that it is ignored, and the stored flags are used instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreens.DialogBody(this.state, this.stateHolder, this.onClick, this.onLongClick, this.modifier, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreens.DialogBody(this.state, this.stateHolder, this.onClick, this.onLongClick, this.modifier, composer2, updateChangedFlags2);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
