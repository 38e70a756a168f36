/*
 * Suspend lambda that resets part of a BookingViewModel's ServiceDetailState. Each run reads the
 * current state, copies it through ServiceDetailState.copy with the values and trailing number
 * shown, and sets the result. create makes a fresh instance bound to the same view model for each
 * run. invoke runs it straight through without suspending.
 */
package app.booking2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import app.state5.BaseViewModel;

public final class ClearErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingViewModel viewModel;

    /** As the appointment load chains it (onStart), without a continuation. */
    public ClearErrorEffect(BookingViewModel bookingViewModel) {
        this(bookingViewModel, null);
    }

    public ClearErrorEffect(BookingViewModel bookingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearErrorEffect(this.viewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invoke(Object obj, Object obj2) {
        // The FlowCollector argument is only used for the cast and is not stored. The Unit passed
        // to invokeSuspend is checked by Outcome.throwOnFailure before anything else.
        final Object value = ((ClearErrorEffect) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return value;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        BaseViewModel baseViewModel = this.viewModel;
        // The read and the write happen in one expression with no suspension between them, so the
        // copy starts from the state current at that moment.
        baseViewModel.setState(ServiceDetailState.copy((ServiceDetailState) baseViewModel.getState(), null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, false, false, false, 520191));
        return Unit.INSTANCE;
    }
}
