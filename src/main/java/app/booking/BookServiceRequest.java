/*
 * Pops the back stack to the BookService destination when invoked, using a PopUpEvent built with
 * the flag true. The BookingNavigator must also be a Navigator.
 */
package app.booking;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.PopUpEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class BookServiceRequest implements Producer {
    public final BookingNavigator navigator;

    public BookServiceRequest(BookingNavigator bookingNavigator) {
        this.navigator = bookingNavigator;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        // A null navigator fails here with NullPointerException, before any PopUpEvent is built.
        navigator.getClass();
        navigator.popUpTo(new PopUpEvent(ActionKind.BookService, true));
        return Unit.INSTANCE;
    }
}
