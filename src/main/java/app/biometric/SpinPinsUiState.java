package app.biometric;

import app.state5.Listener;

/**
 * Two shared marker instances, idle and busy; with no equals override they are told apart only by
 * identity.
 */
public final class SpinPinsUiState implements Listener {
    public static final SpinPinsUiState idle = new SpinPinsUiState();

    public static final SpinPinsUiState busy = new SpinPinsUiState();
}
