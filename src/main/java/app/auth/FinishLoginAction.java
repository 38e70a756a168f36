package app.auth;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

/**
 * Closes the current screen once login is done.
 */
public final class FinishLoginAction implements Producer {
    public final SettingsDao target;

    public FinishLoginAction(SettingsDao settingsDao) {
        this.target = settingsDao;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        ((Navigator) this.target).finish();
        return Unit.INSTANCE;
    }
}
