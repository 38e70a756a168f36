/*
 * Passes a title, a message, an ActionTask and a LambdaDispatcher to one of two screens when
 * called as a Function2 with a Composer and an Integer. Variant 0 renders LanveZoRequirements, and
 * any other value renders ConfirmUninstallationScreen. The four values and the changed bits are
 * fixed at construction. Each call sets the lowest change bit, runs it through updateChangedFlags,
 * and returns Unit.INSTANCE.
 */
package app.flowbinding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.charging.ui.PrivorioScreens;
import app.compose.LambdaDispatcher;
import app.screens2.ComposeScreens2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tordelin.connection.ActionTask;
import androidx.compose.runtime.Composer;

public final class DeferredInvoker implements Function2 {
    // Selects which screen this lambda renders.
    public final int variant;
    public final String title;
    public final String message;
    public final Function0 action;
    public final Function1 dispatcher;
    public final int changed;

    /**
     * Takes the concrete ActionTask and LambdaDispatcher types, although the fields are declared
     * as function types.
     */
    public DeferredInvoker(String title, String message, ActionTask action, LambdaDispatcher dispatcher, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.message = message;
        // Stored as Function0; invoke casts it back to ActionTask, so only ActionTask values round-trip.
        this.action = action;
        // Stored as Function1; invoke casts it back to LambdaDispatcher.
        this.dispatcher = dispatcher;
        this.changed = changed;
    }

    /**
     * Both branches make the same casts and differ only in the screen called, so a non-zero
     * variant such as 1 or 7 renders ConfirmUninstallationScreen.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // In each branch the Integer is cast and null-checked with getClass but its value is not
        // used; a null p2 throws NullPointerException before any screen runs.
        switch (this.variant) {
            case 0:
                {
                    // A p1 that is not an Composer fails here with ClassCastException.
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ActionTask actionTask = (ActionTask) this.action;
                    LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.dispatcher;
                    PrivorioScreens.LanveZoRequirements(this.title, this.message, actionTask, lambdaDispatcher, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ActionTask actionTask = (ActionTask) this.action;
                    LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.dispatcher;
                    ComposeScreens2.ConfirmUninstallationScreen(this.title, this.message, actionTask, lambdaDispatcher, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
