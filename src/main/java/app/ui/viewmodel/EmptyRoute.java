/*
 * Listener with no instance fields and one shared INSTANCE, created once when the class is
 * initialized and reused by every reference.
 */
package app.ui.viewmodel;

import app.state5.Listener;

public final class EmptyRoute implements Listener {
    public static final EmptyRoute INSTANCE;

    static {
        EmptyRoute emptyRoute;
        emptyRoute = new EmptyRoute();
        EmptyRoute emptyRoute2 = emptyRoute;
        INSTANCE = emptyRoute2;
    }
}
