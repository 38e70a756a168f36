/*
 * View model for a booking detail screen. It starts from a BookingState whose values are all null
 * or false and stores its navigation, provider and handler dependencies. It then launches
 * ServiceBookingStateMapper in viewModelScope with this instance. ActionFactory reads this class's
 * resources field to label its contact events. onGoBack only forwards to the navigator.
 */
package app.booking2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import app.action3.ListenerInvoker;
import app.battery.ResourceKey;
import app.booking.BookingDetailProvider;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.deeplink.UnsupportedHandler;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class VehicleDetailViewModel extends BaseViewModel<BookingState> {
    public final ListenerInvoker navigator;
    public final UnsupportedHandler vehicleStore;
    public final ResourceKey repository;
    public final StringResource resources;
    public final BookingDetailProvider tracker;
    public final StringUpdateHandler permissions;
    public final LookupHandler settings;

    public VehicleDetailViewModel(ResourceKey repository, StringResource resources, ListenerInvoker navigator, BookingDetailProvider tracker, UnsupportedHandler vehicleStore, StringUpdateHandler permissions, LookupHandler settings) {
        // Every value starts null or false, which is what the screen shows before any update.
        super(new BookingState(null, null, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null));
        this.repository = repository;
        this.resources = resources;
        this.navigator = navigator;
        this.tracker = tracker;
        this.vehicleStore = vehicleStore;
        this.permissions = permissions;
        this.settings = settings;
        // Launched last, after every field is assigned, since the coroutine holds this instance.
        // The launch is cancelled with viewModelScope when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceBookingStateMapper(this, null));
    }
    /** Back to the previous screen. */
    public final void onGoBack() {
        navigator.invoke();
    }
}
