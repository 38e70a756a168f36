/*
 * Sends the app navigator to the BookService destination when invoked and returns Unit. The
 * injected BookingNavigator must also be a Navigator, or the cast throws ClassCastException.
 */
package app.booking;

import app.analytics3.ActionKind;
import app.flags3.Navigator;
import app.action3.Producer;
import kotlin.Unit;

public final class BookServiceNavigation implements Producer {
    public final BookingNavigator navigator;

    public BookServiceNavigation(BookingNavigator bookingNavigator) {
        this.navigator = bookingNavigator;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        // A null navigator throws NullPointerException here, before navigate is reached.
        navigator.getClass();
        navigator.navigate(ActionKind.BookService);
        return Unit.INSTANCE;
    }
}
