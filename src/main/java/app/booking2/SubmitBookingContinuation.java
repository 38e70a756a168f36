/*
 * Continuation object for BookingViewModel2.submitBooking. On resumption invokeSuspend stores the
 * resumed value, sets the sign bit of stateFlags, and re-enters submitBooking with a null argument
 * and itself.
 */
package app.booking2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitBookingContinuation extends ContinuationImpl {
    /**
     * Writable slot separate from the final viewModel field.
     */
    public BookingViewModel2 currentViewModel;
    public Object result;
    public final BookingViewModel2 viewModel;
    public int stateFlags;

    public SubmitBookingContinuation(BookingViewModel2 bookingViewModel2, Continuation continuation) {
        super(continuation);
        this.viewModel = bookingViewModel2;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return BookingViewModel2.submitBooking(this.viewModel, null, this);
    }
}
