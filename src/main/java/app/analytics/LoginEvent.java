/*
 * Defines two login analytics events told apart by an integer id: id 0 gives the
 * manual-login-started name, and any other id gives the succeeded name. Neither event carries
 * parameters.
 */
package app.analytics;

import kotlin.collections.SetsKt;
import analytics.Event;

import java.util.Set;

public final class LoginEvent implements Event {
    public static final LoginEvent loginStarted = new LoginEvent(0);
    public static final LoginEvent loginSucceeded = new LoginEvent(1);
    public final int eventId;

    public LoginEvent(int id) {
        this.eventId = id;
    }

    @Override
    public final Set getParams() {
        // Both branches return an empty set, so the parameters never depend on the id.
        switch (this.eventId) {
            case 0:
                return SetsKt.emptySet();
            default:
                return SetsKt.emptySet();
        }
    }

    @Override
    public final String getName() {
        // Any id other than 0, not only 1, falls through to the succeeded name.
        switch (this.eventId) {
            case 0:
                return "login_manual_login_started";
            default:
                return "login_manual_login_succeeded";
        }
    }
}
