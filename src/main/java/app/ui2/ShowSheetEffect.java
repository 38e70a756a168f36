/*
 * Suspend block that checks once whether the page state asks for the bottom sheet to be hidden. If
 * it does, the block launches HidingWaiter on the sheet state in a separate coroutine and then
 * calls the finish callback. It never suspends itself, so a single resumption completes it. create
 * gives each run a new instance bound to its continuation, carrying over the same captured values.
 */
package app.ui2;

import app.booking2.BookingScreenState;
import androidx.compose.material3.SheetState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.result.Outcome;

public final class ShowSheetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingScreenState page;
    public final CoroutineScope scope;
    public final Function0 onFinished;
    public final SheetState state;

    public ShowSheetEffect(BookingScreenState state, CoroutineScope coroutineScope, Function0 onSentinelChange, SheetState currentStepFlow, Continuation continuation) {
        super(2, continuation);
        this.page = state;
        this.scope = coroutineScope;
        this.onFinished = onSentinelChange;
        this.state = currentStepFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope value = (CoroutineScope) this.scope;
        ShowSheetEffect action = new ShowSheetEffect(this.page, value, this.onFinished, this.state, continuation);
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so runs do not share
        // continuation state.
        return ((ShowSheetEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed to the first resumption is rethrown here, before any work is
        // done.
        Outcome.throwOnFailure(obj);
        if (this.page.getHideBottomSheet()) {
            HidingWaiter hidingWaiter = new HidingWaiter(this.state, null);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, hidingWaiter);
            // Runs as soon as launch returns. Because launch does not wait, HidingWaiter may not
            // have finished.
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
