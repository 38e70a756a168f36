/*
 * Holds a single MessageProvider, in state, fixed at construction.
 */
package app.state6;

import app.data.remote.MessageProvider;

public final class ScreenState {
    public final MessageProvider state;

    public ScreenState(MessageProvider messageProvider) {
        this.state = messageProvider;
    }
}
