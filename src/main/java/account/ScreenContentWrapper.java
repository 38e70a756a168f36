/*
 * A Compose restart lambda: given a Composer and a changed int, it calls DragMath.ComponentScreen
 * again with the stored state, the two callbacks and the flags. kind picks a switch branch, but
 * both branches make the same call, so every kind value gives the same output.
 */
package account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import account.profile.ComponentState;
import app.screens2.DragMath;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenContentWrapper implements Function2 {
    public final int kind;
    public final ComponentState viewState;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int flags;

    public ScreenContentWrapper(ComponentState componentState, Function0 onAction, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.viewState = componentState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    // ORing 1 sets the lowest changed bit, which Compose reads as forced, so
                    // ComponentScreen recomposes rather than skips. updateChangedFlags then
                    // reworks the other bits for the new call; for flags 0 the input is 1.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    ComponentState componentState = this.viewState;
                    DragMath.ComponentScreen(componentState, this.onAction, this.onDismiss, composer, updatedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DragMath.ComponentScreen(this.viewState, this.onAction, this.onDismiss, composer, updatedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
