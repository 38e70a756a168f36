/*
 * Keeps the full argument set of the vehicle feedback form, which is a FeedbackFormState, nine
 * callbacks and a flags word, so the runtime can redraw that content again later. invoke casts the
 * first argument to a Composer and rejects a null Integer. It then recomputes the flags with bit 0
 * set and forwards everything to VehicleFeedbackContent.FeedbackScreenContent in one call. The
 * captured values are final, so every invocation redraws with the same state object and callbacks.
 */
package app.quaralix;

import app.feedback.FeedbackFormState;

import app.ui9.VehicleFeedbackContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class FeedbackBodyLambda implements Function2 {
    public final int differenceSeconds;
    public final FeedbackFormState state;
    public final Function0 onBack;
    public final Function0 onDone;
    public final Function1 onClose;
    public final Function0 onSubmit;
    public final Function1 onSkipped;
    public final Function1 onRetry;
    public final Function0 onOpenExternalApp;
    public final Function0 onCharging;
    public final Function0 onCanceled;
    public final int flags;

    /**
     * The selector comes last and flags second to last; the callbacks must be supplied in the
     * exact order FeedbackScreenContent expects, because they are forwarded positionally.
     */
    public FeedbackBodyLambda(FeedbackFormState state, Function0 onBack, Function0 onDone,
            Function1 onClose, Function0 onSubmit, Function1 onSkipped,
            Function1 onRetry, Function0 onOpenExternalApp, Function0 onCharging,
            Function0 onCanceled, int flags, int differenceSeconds) {
        this.differenceSeconds = differenceSeconds;
        this.state = state;
        this.onBack = onBack;
        this.onDone = onDone;
        this.onClose = onClose;
        this.onSubmit = onSubmit;
        this.onSkipped = onSkipped;
        this.onRetry = onRetry;
        this.onOpenExternalApp = onOpenExternalApp;
        this.onCharging = onCharging;
        this.onCanceled = onCanceled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;
        // Both branches make the same call, so the selector value does not change what is drawn.
        switch (this.differenceSeconds) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, stored flags 4 become 4 | 1 = 5 before updateChangedFlags
                // normalizes them.
                i = ComposeRuntime.updateChangedFlags(flags | 1);
                // The composer and the normalized flags go last, after the state and the nine
                // callbacks in constructor order.
                VehicleFeedbackContent.FeedbackScreenContent(state, onBack, onDone, onClose, onSubmit, onSkipped, onRetry, onOpenExternalApp, onCharging, onCanceled, composer, i);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = ComposeRuntime.updateChangedFlags(flags | 1);
                VehicleFeedbackContent.FeedbackScreenContent(state, onBack, onDone, onClose, onSubmit, onSkipped, onRetry, onOpenExternalApp, onCharging, onCanceled, composer, i);
                return Unit.INSTANCE;
        }
    }
}
