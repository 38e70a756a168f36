/*
 * Re-invokes DetailScreens.Content with a stored DetailState, one Function1, three Function0
 * callbacks and two integer words. Called with a Composer and a boxed Integer, it forwards them
 * with the composer and returns Unit. All three switch branches make the same call, so variant 0,
 * 1 or any other value behaves alike.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.screens2.DetailScreens;

import app.places3.DetailState;

public final class PreviewListComposable implements Function2 {

    /**
     * Changed-flag word; bit 0 is set before updateChangedFlags, so 0 enters as 1.
     */
    public final int changed;
    /**
     * Passed to DetailScreens.Content exactly as stored, unlike changed, which is adjusted first.
     */
    public final int defaults;
    public final int variant;
    public final DetailState state;
    /**
     * onSelect, onClose, onRetry and onDismiss are only forwarded; nothing here calls them.
     */
    public final Function1 onSelect;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    public PreviewListComposable(DetailState state, Function1 onSelect, Function0 onClose, Function0 onRetry, Function0 onDismiss, int changed, int defaults, int variant) {
        this.variant = variant;
        this.state = state;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the Integer's value is not used.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch(i) {
            case 0: {
                DetailState state = this.state;
                Function1 onSelect = this.onSelect;
                Function0 onClose = this.onClose;
                Function0 onRetry = this.onRetry;
                Function0 onDismiss = this.onDismiss;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The composer goes between the callbacks and the two integers; with changed 4 and
                // defaults 2 the call receives updateChangedFlags(5) and 2.
                DetailScreens.Content(state, onSelect, onClose, onRetry, onDismiss, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                DetailState state = this.state;
                Function1 onSelect = this.onSelect;
                Function0 onClose = this.onClose;
                Function0 onRetry = this.onRetry;
                Function0 onDismiss = this.onDismiss;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailScreens.Content(state, onSelect, onClose, onRetry, onDismiss, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                DetailState state = this.state;
                Function1 onSelect = this.onSelect;
                Function0 onClose = this.onClose;
                Function0 onRetry = this.onRetry;
                Function0 onDismiss = this.onDismiss;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailScreens.Content(state, onSelect, onClose, onRetry, onDismiss, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
