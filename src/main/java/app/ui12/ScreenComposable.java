/*
 * Captures the arguments of one ScreenComposables.HomeContent call so that call can be made again.
 * Invoking it with a Composer and an Integer calls HomeContent with the same view model, scroll
 * state and six callbacks, passing flags derived from the stored changed bits. It always returns
 * Unit.
 */
package app.ui12;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.state.Unit;
import app.ui.scroll.ScrollState;
import app.ui10.ScreenComposables;
import app.viewmodel5.ErrorState;

public final class ScreenComposable implements Function2
{
    public final int variant;
    public final ErrorState viewModel;
    public final ScrollState state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function0 onLoad;
    /**
     * Change bits of the captured call. invoke ORs 1 into them before they pass through
     * ComposeRuntime.updateChangedFlags.
     */
    public final int changed;

    public ScreenComposable(ErrorState viewModel, ScrollState state, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onBack, Function0 onSave, Function0 onLoad, int changed, int variant)
    {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onLoad = onLoad;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument above is only checked: a null throws and a non-Integer fails the
        // cast. For example, changed 6 becomes 7 before the update.
        int updatedFlags = ComposeRuntime.updateChangedFlags(changed | 1);
        Function0 onSave = this.onSave;
        ScreenComposables.HomeContent(this.viewModel, this.state, this.onClick, this.onLongClick, this.onDismiss, this.onBack, onSave, this.onLoad, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
