package app.auth;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

/**
 * Opens the login flow, the back stack cleared, once the sign-out is done.
 */
public final class FinishLoginAction implements Producer {
    public final SettingsDao target;

    public FinishLoginAction(SettingsDao settingsDao) {
        this.target = settingsDao;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        this.target.navigateToLogin(true);
        return Unit.INSTANCE;
    }
}
