/*
 * When invoked, casts the held NavigatorHost to Navigator and navigates to
 * ActionKind.ChargingSession, then returns Unit; getClass() only makes a null navigator fail
 * first.
 */
package map.poi;

import kotlin.Unit;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

public final class OpenChargingSessionAction implements Producer {
    public final NavigatorHost navigator;

    public OpenChargingSessionAction(NavigatorHost navigatorHost) {
        this.navigator = navigatorHost;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.getClass();
        navigator.navigate(ActionKind.ChargingSession);
        return Unit.INSTANCE;
    }
}
