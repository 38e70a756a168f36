/*
 * A BaseViewModel built with the EmptyContext listener. It holds a VehicleTodoDetailAction and
 * adds no behaviour of its own.
 */
package app.ui.session;

import app.action4.VehicleTodoDetailAction;
import app.state5.BaseViewModel;

public final class SessionStore extends BaseViewModel {
    public final VehicleTodoDetailAction store;

    public SessionStore(VehicleTodoDetailAction store2) {
        super(EmptyContext.INSTANCE);
        this.store = store2;
    }
}
