/*
 * Sets the view model's pending request to Service, then opens the SearchService destination. The
 * flag is written first, so it is already in place when navigate runs. The catalog's viewModel
 * must be a ServiceDetailViewModel, and the navigator must be a Navigator.
 */
package app.booking;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.booking.model.PendingRequest;
import app.flags3.Navigator;
import kotlin.Unit;
import app.servicedetail.Catalog;
import teldatro.ServiceDetailViewModel;

public final class SearchServiceNavigation implements Producer {
    public final Catalog serviceState;
    public final BookingNavigator navigator;

    public SearchServiceNavigation(Catalog catalog, BookingNavigator bookingNavigator) {
        this.serviceState = catalog;
        this.navigator = bookingNavigator;
    }

    @Override
    public final Object invoke() {
        PendingRequest pendingRequest = PendingRequest.Service;
        ((ServiceDetailViewModel) this.serviceState.viewModel).pendingRequest = pendingRequest;
        Navigator navigator = (Navigator) this.navigator;
        // A null navigator throws NullPointerException here, after the pending request has already
        // been written.
        navigator.getClass();
        navigator.navigate(ActionKind.SearchService);
        return Unit.INSTANCE;
    }
}
