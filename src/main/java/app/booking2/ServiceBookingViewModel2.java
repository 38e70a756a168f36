/*
 * View model for a booking history screen. The constructor starts LoadVehicleStateEffect in
 * viewModelScope, which fills BookingHistoryState from the latest bookingStore result. The public
 * methods forward navigation to the injected handlers or clear the shown error. The effect is
 * launched once per instance.
 */
package app.booking2;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import app.action3.ListenerInvoker;
import app.battery.ResourceKey;
import app.booking.BookingHistoryProvider;
import app.booking.ServiceBookingDetailAction;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class ServiceBookingViewModel2 extends BaseViewModel<BookingHistoryState> {
    public final BookingHistoryProvider bookingStore;
    public final ResourceKey repository;
    public final StringResource resources;
    public final ListenerInvoker navigator;
    public final ServiceBookingDetailAction tracker;

    public ServiceBookingViewModel2(ResourceKey resourceKey, StringResource stringResource, ListenerInvoker listenerInvoker, BookingHistoryProvider bookingHistoryProvider, ServiceBookingDetailAction serviceBookingDetailAction) {
        // Starts with no error and an empty history. The screen shows this until the launched
        // effect sets the state.
        super(new BookingHistoryState(null, EmptyList.INSTANCE));
        this.repository = resourceKey;
        this.resources = stringResource;
        this.navigator = listenerInvoker;
        this.bookingStore = bookingHistoryProvider;
        this.tracker = serviceBookingDetailAction;
        // Launched after every field is assigned, because the effect reads bookingStore, resources
        // and repository from this instance. It is cancelled when viewModelScope is.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVehicleStateEffect(this, null));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        navigator.invoke();
    }

    /** Opens the detail of the booking with [bookingId]. */
    public final void onOpenServiceBookingDetail(String bookingId) {
        // The id is passed unchanged to the tracker action. Nothing here checks that it belongs to
        // a loaded booking.
        tracker.invoke(bookingId);
    }

    /** Hides the error that the screen shows. */
    public final void onDismissError() {
        BookingHistoryState state = (BookingHistoryState) getState();
        // Rebuilds the state with a null error and the current history list, so the list stays
        // while the error disappears.
        setState(new BookingHistoryState(null, state.getBookingHistory()));
    }
}
