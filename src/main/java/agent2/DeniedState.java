/*
 * Stateless Component marker with no members; INSTANCE gives one shared object.
 */
package agent2;

import app.component.Component;

public final class DeniedState implements Component {
    public static final DeniedState INSTANCE = new DeniedState();
}
