/*
 * When invoked, navigates to ZensaniaSubscribeSuccess through the gateway and returns Unit. A
 * gateway that is not also a Navigator makes the cast throw.
 */
package app.zensania;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ZensaniaSubscribeAction implements Producer {
    public final ItemGateway gateway;

    public ZensaniaSubscribeAction(ItemGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public Object invoke() {
        ((Navigator) gateway).navigateTo(ActionKind.ZensaniaSubscribeSuccess);
        return Unit.INSTANCE;
    }
}
