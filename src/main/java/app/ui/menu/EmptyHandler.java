/*
 * Single shared Listener instance that declares no members of its own.
 */
package app.ui.menu;

import app.state5.Listener;

public final class EmptyHandler implements Listener {
    public static final EmptyHandler INSTANCE = new EmptyHandler();
}
