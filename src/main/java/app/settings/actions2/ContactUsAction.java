/*
 * Producer that navigates to ActionKind.ContactUs through its host, cast to Navigator, and returns
 * Unit.
 */
package app.settings.actions2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

import kotlin.Unit;

public final class ContactUsAction implements Producer {
    public final CustomDriveAvailability host;

    public ContactUsAction(CustomDriveAvailability customDriveAvailability) {
        this.host = customDriveAvailability;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.host;
        // getClass() throws NullPointerException when host is null, so that failure comes before
        // navigate.
        navigator.getClass();
        navigator.navigate(ActionKind.ContactUs);
        return Unit.INSTANCE;
    }
}
