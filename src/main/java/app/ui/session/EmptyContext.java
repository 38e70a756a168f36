/*
 * Stateless Listener singleton; SessionStore passes INSTANCE to its BaseViewModel constructor.
 */
package app.ui.session;

import app.state5.Listener;

public final class EmptyContext implements Listener {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
