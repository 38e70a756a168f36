/*
 * Draws one of three WelviVia screens from a captured list and set of callbacks, with the screen
 * chosen by the variant given at construction: WelviViaContent, WelviViaBody or WelviViaOverview.
 * invoke takes a Composer and an Integer, as a Compose two-argument content function does. Every
 * branch forwards the same five captured values plus flags derived from changedFlags.
 */
package app.charging.navigation;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.LambdaDispatcher;
import app.ui9.WelviViaComposables;
import tordelin.connection.ActionTask;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DestinationContentWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Comes from the constructor's last argument: 0 selects WelviViaContent, 1 selects
     * WelviViaBody, and any other value falls through to WelviViaOverview.
     */
    public final int variant;
    public final List items;
    public final Function1 onLongPress;
    public final Function1 onRefresh;
    public final Function0 onSelect;
    public final Function1 scrollState;
    /**
     * Captured when the object is built. Each call sets bit 0 of it and runs the result through
     * RecomposeScopeImplKt.updateChangedFlags before passing it on, so the Integer given to invoke
     * is not what reaches the screen.
     */
    public final int changedFlags;

    /**
     * The constructor fixes the concrete types (ArrayList, LambdaDispatcher, ActionTask), which is
     * what lets invoke cast items, onRefresh, onLongPress and onSelect back. Note that onSelect
     * holds the ActionTask.
     */
    public DestinationContentWrapper(ArrayList list, LambdaDispatcher lambdaDispatcher, Function1 function1, ActionTask actionTask, LambdaDispatcher lambdaDispatcher2, int i, int i2) {
        this.variant = i2;
        this.onSelect = actionTask;
        this.onRefresh = lambdaDispatcher;
        this.scrollState = function1;
        this.items = list;
        this.changedFlags = i;
        this.onLongPress = lambdaDispatcher2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionTask actionTask = (ActionTask) this.onSelect;
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.onRefresh;
                Function1 function1 = this.scrollState;
                WelviViaComposables.WelviViaContent((ArrayList) this.items, lambdaDispatcher, function1, actionTask, (LambdaDispatcher) this.onLongPress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionTask actionTask2 = (ActionTask) this.onSelect;
                LambdaDispatcher lambdaDispatcher2 = (LambdaDispatcher) this.onRefresh;
                Function1 function12 = this.scrollState;
                // Same arguments and flag handling as the first branch, only the target screen
                // differs.
                WelviViaComposables.WelviViaBody((ArrayList) this.items, lambdaDispatcher2, function12, actionTask2, (LambdaDispatcher) this.onLongPress, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionTask actionTask3 = (ActionTask) this.onSelect;
                LambdaDispatcher lambdaDispatcher3 = (LambdaDispatcher) this.onRefresh;
                Function1 function13 = this.scrollState;
                WelviViaComposables.WelviViaOverview((ArrayList) this.items, lambdaDispatcher3, function13, actionTask3, (LambdaDispatcher) this.onLongPress, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
