/*
 * Continuation object for BookingViewModel.loadAppointmentOptions. On resumption invokeSuspend
 * stores the resumed value, sets the sign bit of stateFlags, and calls loadAppointmentOptions
 * again with the fixed view model and itself.
 */
package app.booking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadAppointmentOptionsContinuation extends ContinuationImpl {
    /**
     * Writable slot separate from viewModel, which never changes after construction.
     */
    public BookingViewModel currentViewModel;
    public Object result;
    public final BookingViewModel viewModel;
    public int stateFlags;

    public LoadAppointmentOptionsContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = bookingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return BookingViewModel.loadAppointmentOptions(this.viewModel, this);
    }
}
