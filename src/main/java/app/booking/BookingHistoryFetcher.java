/*
 * Suspends in FlowUtils.await on the view model's serviceDetail flow and returns what that call
 * gives. The handle argument is ignored, and the ProfileStore must be a ServiceDetailViewModel.
 */
package app.booking;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.servicedetail.ProfileStore;
import teldatro.ServiceDetailViewModel;

import kotlin.coroutines.Continuation;

public final class BookingHistoryFetcher implements SuspendHandler {
    public final ProfileStore store;

    public BookingHistoryFetcher(ProfileStore profileStore) {
        this.store = profileStore;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        return FlowUtils.await(((ServiceDetailViewModel) this.store).serviceDetail, continuation);
    }
}
