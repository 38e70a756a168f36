/*
 * When invoked, casts its SettingsDao to Navigator and dispatches a ForwardEvent of kind
 * LogoutError, then returns Unit. A target that is not a Navigator makes invoke throw
 * ClassCastException.
 */
package app.auth;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class LogoutErrorAction implements Producer {
    public final SettingsDao target;

    public LogoutErrorAction(SettingsDao settingsDao) {
        this.target = settingsDao;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        ((Navigator) this.target).dispatch(new ForwardEvent(ActionKind.LogoutError, true, null, false, null, false, 60));
        return Unit.INSTANCE;
    }
}
