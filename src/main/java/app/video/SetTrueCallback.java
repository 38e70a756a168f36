/*
 * Player listener that writes true into a shared Compose MutableState each time onReady fires;
 * nothing here resets it.
 */
package app.video;

import media.PlayerListener;

import androidx.compose.runtime.MutableState;

public final class SetTrueCallback implements PlayerListener {
    public final MutableState state;

    public SetTrueCallback(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final void onReady() {
        this.state.setValue(Boolean.TRUE);
    }
}
