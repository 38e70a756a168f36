/*
 * Stateless Listener singleton; StateHolder starts from it as its state.
 */
package app.viewmodel2;

import app.state5.Listener;

public final class EmptyState implements Listener {
    public static final EmptyState instance = new EmptyState();
}
