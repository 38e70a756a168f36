/*
 * Wraps an AsyncFontLoader as a FontResult and a Compose State. The loaded flag and the value are
 * both read from the loader on every call, so they follow its progress.
 */
package app.font;

import androidx.compose.runtime.State;

public final class DelegatedFontState implements FontResult, State {
    public final AsyncFontLoader state;

    public DelegatedFontState(AsyncFontLoader loader) {
        this.state = loader;
    }

    @Override
    public final boolean isLoaded() {
        return this.state.loaded;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
