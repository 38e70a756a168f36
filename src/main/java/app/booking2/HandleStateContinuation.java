/*
 * Continuation object for ServiceBookingViewModel.handleState. On resumption invokeSuspend stores
 * the resumed value, sets the sign bit of stateFlags, and re-enters handleState with a null event
 * and itself.
 */
package app.booking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class HandleStateContinuation extends ContinuationImpl {
    public Object result;
    public final ServiceBookingViewModel viewModel;
    public int stateFlags;

    public HandleStateContinuation(ServiceBookingViewModel serviceBookingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = serviceBookingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; lower bits of stateFlags are preserved.
        this.stateFlags |= Integer.MIN_VALUE;
        return ServiceBookingViewModel.handleState(this.viewModel, null, this);
    }
}
