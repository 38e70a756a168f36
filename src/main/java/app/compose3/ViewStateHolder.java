package app.compose3;

import androidx.compose.runtime.MutableState;

public final class ViewStateHolder {
    public final int key;
    /**
     * Counter state starts at 0 and is observable by composition.
     */
    public final MutableState countState = u0.e_2.Q(0, u0.Q_2.i);

    public ViewStateHolder(int i) {
        this.key = i;
    }
}
