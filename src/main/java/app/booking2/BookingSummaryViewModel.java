/*
 * Prepares the summary of a pending service booking. The constructor reads the booking once from
 * the ServiceStateProvider and turns its operations, preferred and alternative times, additional
 * information and courtesy-vehicle flag into a PickupState. onClose hands control to the
 * BookServiceRequest. Nothing in this class updates the state after construction.
 */
package app.booking2;

import java.time.OffsetDateTime;

import app.booking.BookServiceRequest;
import app.booking.ServiceStateProvider;
import app.booking.model.ServiceBooking;
import app.charging.DispatchLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import app.ui10.InvoiceScreenKt;

public final class BookingSummaryViewModel extends BaseViewModel<PickupState> {
    public final BookServiceRequest bookingStore;
    public final StringResource resources;

    public BookingSummaryViewModel(BookServiceRequest bookServiceRequest, ServiceStateProvider serviceStateProvider, StringResource stringResource) {
        // Start state: empty operations text, no times, no additional information and no courtesy
        // vehicle. It stays this way when the provider returns null.
        super(new PickupState("", null, null, null, false));
        this.bookingStore = bookServiceRequest;
        this.resources = stringResource;
        ServiceBooking serviceBooking = (ServiceBooking) serviceStateProvider.invoke();
        if (serviceBooking != null) {
            PickupState pickupState = (PickupState) getState();
            // Operations are joined with ", " and no prefix or suffix. Limit -1 means no
            // truncation, so the "..." marker is never added. DispatchLambda(this, 12) is applied
            // to each operation, so two operations mapped to A and B give "A, B".
            String joinToString = CollectionsKt.joinToString((Iterable) serviceBooking.getServiceOperation(), ", ", "", "", -1, "...", (Function1) new DispatchLambda(this, 12));
            OffsetDateTime offsetDateTime = serviceBooking.getPreferredDateTime();
            // A missing preferred time stays null rather than becoming an empty string. The
            // alternative time below is handled the same way.
            String formatDateTimeDefault = offsetDateTime != null ? InvoiceScreenKt.formatDateTimeDefault(offsetDateTime) : null;
            OffsetDateTime alternativeDateTime = serviceBooking.getAlternativeDateTime();
            pickupState.getClass();
            setState(new PickupState(joinToString, formatDateTimeDefault, alternativeDateTime != null ? InvoiceScreenKt.formatDateTimeDefault(alternativeDateTime) : null, serviceBooking.getAdditionalInformation(), serviceBooking.getCourtesyVehicle()));
        }
    }

    /** Closes the summary: [bookingStore] pops back past the book-service screen. */
    public final void onClose() {
        bookingStore.invoke();
    }
}
