/*
 * Keeps the latest error in a state flow that starts at a shared "No data" result; execute puts
 * that result back and clears the repository's validity, which requires the repository to be a
 * ValidityTracker.
 */
package app.poi2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.ErrorResult;
import app.places.ProfileSource;

import callbacks.SuspendAction;
import callbacks.SuspendCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Exposes an {@link ErrorResult} flow that starts as, and is reset to, a "No data" error.
 */
public final class ErrorStateHolder implements ProfileSource, SuspendAction, SuspendCallback {

    /**
     * Built once at class load, so its random id and timestamp are the same for every holder and
     * every reset.
     */
    public static final ErrorResult NO_DATA_ERROR = new ErrorResult(
            new Exception("No data"), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);

    public final AppContext repository;

    /** Mutex owned by this holder. */
    public final kotlinx.coroutines.sync.Mutex mutex;

    public final MutableStateFlow errorFlow;

    /** Read-only view of the current error state. */
    public final StateFlow errorState;

    public ErrorStateHolder(AppContext repository) {
        this.repository = repository;
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        MutableStateFlow errorFlow = StateFlowKt.MutableStateFlow(NO_DATA_ERROR);
        this.errorFlow = errorFlow;
        // Observers read through this view, which cannot be written.
        this.errorState = FlowKt.asStateFlow(errorFlow);
    }

    @Override
    public Object execute(Continuation<? super Unit> cont) {
        // Resetting to the instance that is already current does not notify collectors, because a
        // state flow skips values equal to the current one.
        errorFlow.setValue(NO_DATA_ERROR);
        ((ValidityTracker) repository).clear();
        return Unit.INSTANCE;
    }
}
