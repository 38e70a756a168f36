/*
 * UiState carrying a loading progress value, with value-based equality so structural-equality
 * state holders treat equal progress as unchanged.
 */
package app.state11;

import app.format.ValueHelpers;

public final class LoadingState extends UiState {

    public final float progress;

    public LoadingState(float progress) {
        this.progress = progress;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching
            // Float.hashCode.
            return object instanceof LoadingState && Float.compare(this.progress, ((LoadingState) object).progress) == 0;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    public final String toString() {
        return ValueHelpers.appendFloatAndChar(new StringBuilder("Loading(progress="), this.progress, ')');
    }
}
