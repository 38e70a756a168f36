/*
 * Flow collector used for several flows of an AppointmentViewModel, with the int from construction
 * choosing the handling. Case 1 turns a contact suggestion result into the phone fields of
 * BookingScreenState. Every other value passes the event to AppointmentViewModel.handleEvent. Each
 * branch finishes without suspending and returns Unit.
 */
package app.booking2;

import kotlin.coroutines.Continuation;

import app.user.ContactSuggestion;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import app.state5.BaseViewModel;
import app.ui10.PhoneFormatter;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;

public final class ServiceStateCollector implements FlowCollector {
    // Selects which state update emit() performs
    public final int $switch_field;
    public final AppointmentViewModel owner;

    public ServiceStateCollector(AppointmentViewModel appointmentViewModel, int i) {
        this.$switch_field = i;
        this.owner = appointmentViewModel;
    }

    @Override // app.collect.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Case 0 and the default branch behave identically. Only 1 has its own handling.
        switch (this.$switch_field) {
            case 0:
                AppointmentViewModel.handleEvent(this.owner, (UiEvent) obj);
                return Unit.INSTANCE;
            case 1: {
                UiEvent uiEvent = (UiEvent) obj;
                BaseViewModel baseViewModel = this.owner;
                BookingScreenState bookingScreenState = (BookingScreenState) baseViewModel.getState();
                boolean z = uiEvent instanceof SuccessResult;
                SuccessResult successResult = z ? (SuccessResult) uiEvent : null;
                ContactSuggestion contactSuggestion;
                String phone;
                // Phone is null unless the event is a SuccessResult whose value is a
                // ContactSuggestion with a phone number. An error, or a suggestion without a
                // number, yields null.
                if (successResult == null || (contactSuggestion = (ContactSuggestion) successResult.value) == null || (phone = contactSuggestion.getPhoneNumber()) == null) {
                    phone = null;
                }
                SuccessResult successResult2 = z ? (SuccessResult) uiEvent : null;
                ContactSuggestion contactSuggestion2;
                String phone2;
                String formattedPhone;
                // The same chain of checks is repeated, so formattedPhone is null whenever phone
                // is. It is set only when there is a number to format.
                if (successResult2 != null && (contactSuggestion2 = (ContactSuggestion) successResult2.value) != null && (phone2 = contactSuggestion2.getPhoneNumber()) != null) {
                    formattedPhone = PhoneFormatter.format(phone2);
                } else {
                    formattedPhone = null;
                }
                // The raw number and its formatted form are written together in one setState, so
                // the screen never sees one without the other.
                baseViewModel.setState(BookingScreenState.copy(bookingScreenState, false, false, false, null, null, null, null, null, false, null, false, null, null, false, false, null, phone, formattedPhone, null, false, null, false, 7995391));
                return Unit.INSTANCE;
            }
            default:
                AppointmentViewModel.handleEvent(this.owner, (UiEvent) obj);
                return Unit.INSTANCE;
        }
    }
}
