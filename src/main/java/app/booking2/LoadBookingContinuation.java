/*
 * Continuation object for ServiceBookingViewModel.loadBooking, with a writable view model slot and
 * a text slot. On resumption invokeSuspend stores the resumed value, sets the sign bit of
 * stateFlags, and re-enters loadBooking with a null argument and itself.
 */
package app.booking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadBookingContinuation extends ContinuationImpl {
    public ServiceBookingViewModel currentViewModel;
    public String savedText;
    public Object result;
    public final ServiceBookingViewModel viewModel;
    public int stateFlags;

    public LoadBookingContinuation(ServiceBookingViewModel serviceBookingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = serviceBookingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits stay as loadBooking left them.
        this.stateFlags |= Integer.MIN_VALUE;
        return ServiceBookingViewModel.loadBooking(this.viewModel, null, this);
    }
}
