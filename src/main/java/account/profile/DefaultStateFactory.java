/*
 * Stateless Listener singleton, handed to LoaderViewModel's base as its initial state through
 * instance.
 */
package account.profile;

import app.state5.Listener;

public final class DefaultStateFactory implements Listener {
    public static final DefaultStateFactory instance = new DefaultStateFactory();
}
