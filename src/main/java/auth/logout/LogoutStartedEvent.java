/*
 * Singleton event named logout_started that carries no parameters. getParams returns an empty set
 * on every call.
 */
package auth.logout;

import kotlin.collections.SetsKt;

import analytics.Event;

import java.util.Set;

public final class LogoutStartedEvent implements Event {

    public static final LogoutStartedEvent INSTANCE = new LogoutStartedEvent();

    @Override
    public Set getParams() {
        return SetsKt.emptySet();
    }

    @Override
    public String getName() {
        return "logout_started";
    }
}
