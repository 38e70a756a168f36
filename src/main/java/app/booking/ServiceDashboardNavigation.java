/*
 * Sends the app navigator to the ServiceDashboard destination when invoked and returns Unit. The
 * BookingNavigator must also be a Navigator.
 */
package app.booking;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ServiceDashboardNavigation implements Producer {
    public final BookingNavigator navigator;

    public ServiceDashboardNavigation(BookingNavigator bookingNavigator) {
        this.navigator = bookingNavigator;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        // A null navigator throws NullPointerException here, before navigate runs.
        navigator.getClass();
        navigator.navigate(ActionKind.ServiceDashboard);
        return Unit.INSTANCE;
    }
}
