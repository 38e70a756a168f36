package app.state11;

import android.os.Bundle;

import app.snapshots.LockHolder;

import app.runtime.ComposeRuntime;
import app.runtime.ComposerEmpty;
import app.runtime.PopupVisibleState;

/**
 * Compose-observable state for one screen; everything starts null apart from state and filter.
 */
public final class ComposeStateHolder {

    public final PopupVisibleState pendingAction;

    public final PopupVisibleState state;

    public final PopupVisibleState filter;

    public final PopupVisibleState selection;

    public final PopupVisibleState query;

    public final LockHolder lock;

    public final PopupVisibleState result;

    public Bundle savedBundle;

    public ComposeStateHolder(UiEvent uiEvent) {
        Object stateVal = null;
        ComposerEmpty empty = ComposerEmpty.INSTANCE;
        this.pendingAction = ComposeRuntime.mutableStateOf(stateVal, empty);
        // The initial event comes from the caller; filter starts at CarStatus.
        PopupVisibleState q = ComposeRuntime.mutableStateOf(uiEvent, empty);
        this.state = q;
        this.filter = ComposeRuntime.mutableStateOf(CarStatus.INSTANCE, empty);
        this.selection = ComposeRuntime.mutableStateOf(stateVal, empty);
        this.query = ComposeRuntime.mutableStateOf(stateVal, empty);
        // A new lock per holder, separate from the snapshot states.
        this.lock = new LockHolder();
        this.result = ComposeRuntime.mutableStateOf(stateVal, empty);
    }
}
