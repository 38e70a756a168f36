/*
 * Holds the Compose snapshot state of a web-view screen: a pending string, the current UiEvent
 * seeded from the constructor, a UiState starting at CarStatus.INSTANCE, a string, a Bitmap, a
 * WebView, a list of WebViewError and a plain saved Bundle. Every MutableState shares one
 * structural-equality policy, so writing a value equal to the current one does not notify readers.
 */
package app.state11;

import android.os.Bundle;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.graphics.Bitmap;
import android.webkit.WebView;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeStateHolder {

    public final MutableState<String> pendingAction;

    public final MutableState<UiEvent> state;

    public final MutableState<UiState> filter;

    public final MutableState<String> selection;

    public final MutableState<Bitmap> query;

    public final SnapshotStateList<WebViewError> lock;

    public final MutableState<WebView> result;

    /**
     * Not snapshot state, so assigning it triggers no recomposition.
     */
    public Bundle savedBundle;

    public ComposeStateHolder(UiEvent uiEvent) {
        Object stateVal = null;
        SnapshotMutationPolicy empty = SnapshotStateKt.structuralEqualityPolicy();
        this.pendingAction = SnapshotStateKt.mutableStateOf(null, empty);
        MutableState<UiEvent> q = SnapshotStateKt.mutableStateOf(uiEvent, empty);
        this.state = q;
        this.filter = SnapshotStateKt.mutableStateOf(CarStatus.INSTANCE, empty);
        this.selection = SnapshotStateKt.mutableStateOf(null, empty);
        this.query = SnapshotStateKt.mutableStateOf(null, empty);
        this.lock = new SnapshotStateList<>();
        this.result = SnapshotStateKt.mutableStateOf(null, empty);
    }
}
