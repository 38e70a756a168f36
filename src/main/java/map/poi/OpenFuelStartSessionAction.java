/*
 * When invoked, casts the held NavigatorHost to Navigator and navigates to
 * ActionKind.PayToFuelStartSession, then returns Unit; getClass() only makes a null navigator fail
 * first.
 */
package map.poi;

import kotlin.Unit;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

public final class OpenFuelStartSessionAction implements Producer {
    public final NavigatorHost navigator;

    public OpenFuelStartSessionAction(NavigatorHost navigatorHost) {
        this.navigator = navigatorHost;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.getClass();
        navigator.navigate(ActionKind.PayToFuelStartSession);
        return Unit.INSTANCE;
    }
}
