/*
 * Restart callback for two button-row composables that take the same inputs: a SheetState, a
 * CoroutineScope, and accept and reject callbacks. The first constructor fixes kind 0, and invoke
 * then routes to ServiceSelectionButtons. The second constructor takes its parameters in a
 * different order, fixes kind 1, and routes to showActionButtons. In both cases the stored changed
 * mask, with its lowest bit set, is passed first and the Composer last.
 */
package app.ui2;

import app.ui9.GarageStatesKt;
import app.ui9.ServiceDashboardScreens;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ConfirmAction implements Function2 {
    /**
     * Set only by which constructor is chosen, never by an argument, so it is always 0 or 1.
     */
    public final int kind;
    public final SheetState state;
    public final CoroutineScope scope;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final int flags;

    public ConfirmAction(SheetState currentStepFlow, CoroutineScope coroutineScope, Function0 onIdle, Function0 onIdle2, int i) {
        kind = 0;
        this.state = currentStepFlow;
        this.scope = coroutineScope;
        this.onAccept = onIdle;
        this.onReject = onIdle2;
        this.flags = i;
    }

    /**
     * Fills the same fields as the other constructor but takes the callbacks first. Choosing this
     * overload is the only thing that selects the showActionButtons branch.
     */
    public ConfirmAction(Function0 onIdle, Function0 onIdle2, SheetState currentStepFlow, CoroutineScope coroutineScope, int i) {
        kind = 1;
        this.onAccept = onIdle;
        this.onReject = onIdle2;
        this.state = currentStepFlow;
        this.scope = coroutineScope;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                SheetState flow = this.state;
                CoroutineScope coroutineScope = this.scope;
                Function0 onIdle = this.onAccept;
                Function0 onIdle2 = this.onReject;
                int flags = this.flags;
                // The scope is cast back to CoroutineScope, which holds because both constructors
                // accept only a CoroutineScope.
                ServiceDashboardScreens.ServiceSelectionButtons(RecomposeScopeImplKt.updateChangedFlags(flags | 1), coroutineScope, flow, onIdle, onIdle2, composer);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                CoroutineScope coroutineScope = this.scope;
                SheetState flow = this.state;
                Function0 onIdle = this.onAccept;
                Function0 onIdle2 = this.onReject;
                int flags = this.flags;
                // Same argument order as the other branch: mask, scope, sheet state, accept,
                // reject, composer.
                GarageStatesKt.showActionButtons(RecomposeScopeImplKt.updateChangedFlags(flags | 1), coroutineScope, flow, onIdle, onIdle2, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
