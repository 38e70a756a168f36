/*
 * Replays one charger screen composable when Compose restarts its scope. The constructor captures
 * every argument of a single ChargerContent call, and invoke passes them back along with the
 * composer it receives and the saved change masks. The instance keeps no state besides these
 * captured values, so every restart renders from exactly the same inputs.
 */
package app.fuel.form;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui9.ChargerScreenKt;

import app.resources2.State;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScopedRunner implements Function2 {
    /**
     * Only picks a branch of the switch in invoke, and every value leads to the same call.
     */
    public final int variant;
    public final State context;
    public final Modifier scope;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 firstInputHandler;
    public final Function1 secondInputHandler;
    public final Function1 thirdInputHandler;
    public final Function1 fourthInputHandler;
    public final Function1 fifthInputHandler;
    public final Function1 sixthInputHandler;
    public final Function0 firstExtraAction;
    public final Function0 secondExtraAction;
    public final Function0 thirdExtraAction;
    /**
     * Change mask of the captured call; each restart reuses it instead of the mask that invoke
     * receives.
     */
    public final int $$changed;
    /**
     * Mask of the parameters that took their default values in the captured call; it is passed
     * back after normalizing.
     */
    public final int $$default;

    public ScopedRunner(State context, Modifier scope, Function0 primaryAction, Function0 secondaryAction,
            Function1 firstInputHandler, Function1 secondInputHandler, Function1 thirdInputHandler,
            Function1 fourthInputHandler, Function1 fifthInputHandler, Function1 sixthInputHandler,
            Function0 firstExtraAction, Function0 secondExtraAction, Function0 thirdExtraAction,
            int $$changed, int $$default, int variant) {
        this.variant = variant;
        this.context = context;
        this.scope = scope;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.firstInputHandler = firstInputHandler;
        this.secondInputHandler = secondInputHandler;
        this.thirdInputHandler = thirdInputHandler;
        this.fourthInputHandler = fourthInputHandler;
        this.fifthInputHandler = fifthInputHandler;
        this.sixthInputHandler = sixthInputHandler;
        this.firstExtraAction = firstExtraAction;
        this.secondExtraAction = secondExtraAction;
        this.thirdExtraAction = thirdExtraAction;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // Every variant renders the same content
        switch (variant) {
            case 0:
                // Setting the low bit of the changed mask marks the call as forced, so
                // ChargerContent runs its body instead of skipping it; updateChangedFlags
                // normalizes both masks before they are passed on.
                ChargerScreenKt.ChargerContent(this.context, this.scope, this.primaryAction, this.secondaryAction,
                        this.firstInputHandler, this.secondInputHandler, this.thirdInputHandler,
                        this.fourthInputHandler, this.fifthInputHandler, this.sixthInputHandler,
                        this.firstExtraAction, this.secondExtraAction, this.thirdExtraAction, currentComposer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
                return Unit.INSTANCE;
            default:
                ChargerScreenKt.ChargerContent(this.context, this.scope, this.primaryAction, this.secondaryAction,
                        this.firstInputHandler, this.secondInputHandler, this.thirdInputHandler,
                        this.fourthInputHandler, this.fifthInputHandler, this.sixthInputHandler,
                        this.firstExtraAction, this.secondExtraAction, this.thirdExtraAction, currentComposer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
                return Unit.INSTANCE;
        }
    }
}
