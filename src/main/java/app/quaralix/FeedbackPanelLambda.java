/*
 * Captures a ContactState, four callbacks and a flags word so the runtime can draw the same
 * feedback panel again through PlayerView2.feedbackPanel. invoke casts the composer, throws on a
 * null Integer, sets bit 0 of the stored flags, normalizes them with updateChangedFlags and
 * forwards all captured values positionally.
 */
package app.quaralix;

import app.feedback.ContactState;

import app.ui9.PlayerView2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class FeedbackPanelLambda implements Function2 {
    public final int differenceSeconds;
    public final ContactState state;
    public final Function1 onAction;
    public final Function0 onBack;
    public final Function1 onDismiss;
    public final Function0 onShow;
    public final int flags;

    /**
     * The selector is the final argument and flags the one before it; the callbacks are stored
     * unchanged and forwarded in the order onAction, onBack, onDismiss, onShow.
     */
    public FeedbackPanelLambda(ContactState state, Function1 onAction, Function0 onBack,
            Function1 onDismiss, Function0 onShow, int flags, int differenceSeconds) {
        this.differenceSeconds = differenceSeconds;
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onShow = onShow;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;
        // Both branches are identical, so any selector produces the same panel.
        switch (this.differenceSeconds) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = ComposeRuntime.updateChangedFlags(flags | 1);
                Function1 onDismiss = this.onDismiss;
                Function0 onShow = this.onShow;
                // The local copies hold the same references as the fields, so the panel receives
                // exactly the callbacks captured at construction.
                PlayerView2.feedbackPanel(this.state, onAction, onBack, onDismiss, onShow, composer, i);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = ComposeRuntime.updateChangedFlags(flags | 1);
                Function1 onDismiss2 = this.onDismiss;
                Function0 onShow2 = this.onShow;
                PlayerView2.feedbackPanel(this.state, onAction, onBack, onDismiss2, onShow2, composer, i);
                return Unit.INSTANCE;
        }
    }
}
