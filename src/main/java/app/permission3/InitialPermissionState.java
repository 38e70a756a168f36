/*
 * Stateless Listener singleton that serves as the starting state of PermissionViewModelWithOwner.
 */
package app.permission3;

import app.state5.Listener;

public final class InitialPermissionState implements Listener {
    public static final InitialPermissionState INSTANCE = new InitialPermissionState();
}
