/*
 * Continuation object for ServiceBookingViewModel.updateServices. Its public fields have room for
 * a source collection, an iterator, the current ServiceDetail with its title and subtitle, a saved
 * ServiceBookingState, a destination collection and a number and index. These give updateServices
 * storage across suspensions.
 */
package app.booking2;

import java.util.Collection;
import java.util.Iterator;

import app.booking.model.ServiceDetail;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UpdateServicesContinuation extends ContinuationImpl {
    public ServiceBookingViewModel currentViewModel;
    public Collection sourceItems;
    public Iterator iterator;
    public ServiceDetail item;
    public String subtitle;
    public String title;
    public ServiceBookingViewModel targetViewModel;
    public ServiceBookingState savedState;
    public Collection destination;
    public double savedDouble;
    public int savedIndex;
    public Object result;
    public final ServiceBookingViewModel viewModel;
    public int stateFlags;

    public UpdateServicesContinuation(ServiceBookingViewModel serviceBookingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = serviceBookingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // The null stands in for the list argument on re-entry. The sign bit set just above is the
        // only change made to stateFlags.
        return ServiceBookingViewModel.updateServices(this.viewModel, null, this);
    }
}
