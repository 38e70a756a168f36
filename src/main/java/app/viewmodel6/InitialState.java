/*
 * Single shared Listener instance with no members; SettingsViewModel passes it as its initial
 * state.
 */
package app.viewmodel6;

import app.state5.Listener;

public final class InitialState implements Listener {
    public static final InitialState instance = new InitialState();
}
