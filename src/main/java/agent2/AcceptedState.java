/*
 * Stateless Component marker; INSTANCE is the shared object callers use.
 */
package agent2;

import app.component.Component;

public final class AcceptedState implements Component {
    public static final AcceptedState INSTANCE = new AcceptedState();
}
