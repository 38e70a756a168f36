/*
 * Clears the navigator's session when invoked and returns Unit. The BookingNavigator must also be
 * a Navigator, or the cast throws ClassCastException.
 */
package app.booking;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ClearSessionAction implements Producer {
    public final BookingNavigator navigator;

    public ClearSessionAction(BookingNavigator bookingNavigator) {
        this.navigator = bookingNavigator;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.navigator).clearSession();
        return Unit.INSTANCE;
    }
}
