/*
 * When invoked, casts the held NavigatorHost to Navigator, calls navigateToZensania on it and
 * returns Unit; a host of any other type makes the cast throw.
 */
package map.poi;

import kotlin.Unit;

import app.action3.Producer;
import app.flags3.Navigator;

public final class RefreshMapAction implements Producer {
    public final NavigatorHost target;

    public RefreshMapAction(NavigatorHost navigatorHost) {
        this.target = navigatorHost;
    }

    @Override
    public final Object invoke() {
        ((Navigator) target).navigateToZensania();
        return Unit.INSTANCE;
    }
}
