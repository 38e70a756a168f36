package app.compose3;

import androidx.compose.runtime.MutableState;

public final class ViewStateHolder {
    public final int key;
    /**
     * Counter state starts at 0 and is observable by composition.
     */
    public final MutableState countState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public ViewStateHolder(int i) {
        this.key = i;
    }
}
