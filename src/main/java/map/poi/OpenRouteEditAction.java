/*
 * Instead of calling navigate, this action emits a PopUpEvent for ActionKind.MapRouteEdit, with
 * false as its second argument, through the held NavigatorHost cast to Navigator, and returns
 * Unit.
 */
package map.poi;

import kotlin.Unit;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.PopUpEvent;
import app.flags3.Navigator;

public final class OpenRouteEditAction implements Producer {
    public final NavigatorHost navigator;

    public OpenRouteEditAction(NavigatorHost navigatorHost) {
        this.navigator = navigatorHost;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.getClass();
        navigator.emit(new PopUpEvent(ActionKind.MapRouteEdit, false));
        return Unit.INSTANCE;
    }
}
