/*
 * Continuation object for BookingViewModel.resolveSubmission. On resumption invokeSuspend stores
 * the resumed value, sets the sign bit of stateFlags, and calls resolveSubmission again with the
 * fixed view model and itself.
 */
package app.booking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResolveSubmissionContinuation extends ContinuationImpl {
    public BookingViewModel currentViewModel;
    public Object result;
    public final BookingViewModel viewModel;
    public int stateFlags;

    public ResolveSubmissionContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = bookingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; lower bits are kept.
        this.stateFlags |= Integer.MIN_VALUE;
        return BookingViewModel.resolveSubmission(this.viewModel, this);
    }
}
