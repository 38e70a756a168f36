/*
 * Immutable Listener state for UrlLoader holding a single loading flag; equality and hash code
 * depend on that flag alone.
 */
package app.viewmodel2;

import app.state5.Listener;


public final class LoadState implements Listener {
    /**
     * Starts true in UrlLoader and is set to false by LoadUrlAction.
     */
    public final boolean loading;

    public LoadState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadState)) {
            return false;
        }
        return this.loading == ((LoadState) other).loading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return "State(loading=" + this.loading + ")";
    }
}
