package app.booking;

import app.analytics3.ActionKind;

/**
 * Opens the booking screens; the app navigator implements it.
 */
public interface BookingNavigator {
    void navigateTo(ActionKind action);
}
