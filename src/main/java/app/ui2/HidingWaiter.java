/*
 * Runs SheetState.hide as a suspend lambda with two steps keyed by label. invoke makes a fresh
 * instance through create, which carries the same sheet state, and starts it with Unit. The
 * coroutine ends with Unit once hide has completed.
 */
package app.ui2;

import androidx.compose.material3.SheetState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that ShowSheetEffect launches to hide the bottom sheet: it suspends until the
 * sheet's hide animation has finished.
 */
public final class HidingWaiter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SheetState state;
    public int label;

    public HidingWaiter(SheetState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HidingWaiter(this.state, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((HidingWaiter) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This is the marker that hide returns when it suspends; returning it passes the
        // suspension up to the caller.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set to 1 before hide is called, so if hide suspends, the resumption
                // enters case 1, which only rethrows a failure of the hide and then finishes.
                this.label = 1;
                if (this.state.hide(this) == suspended) {
                    return suspended;
                }
                // hide returned without suspending, so the coroutine finishes at once.
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
