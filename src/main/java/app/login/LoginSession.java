/*
 * Keeps a UI event flow that starts at Loading and resets it on execute. execute writes Loading
 * with a compare-and-set loop, then casts the delegate to ValidityTracker, which throws
 * ClassCastException if it is not one, and clears it. It returns Unit without suspending. state
 * and latest point to the same MutableStateFlow.
 */
package app.login;

import app.action4.ActionMarker;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import callbacks.SuspendCallback;
import app.flow3.Loading;
import app.flow3.UiEvent;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.sync.Mutex;


import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class LoginSession implements ActionMarker, SuspendCallback {
    public final Mutex job;
    public final AppContext delegate;
    public final MutableStateFlow state;
    public final MutableStateFlow latest;

    public LoginSession(AppContext delegate) {
        this.delegate = delegate;
        this.job = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        Loading loading = Loading.INSTANCE;
        MutableStateFlow c = StateFlowKt.MutableStateFlow(loading);
        this.state = c;
        this.latest = c;
    }

    @Override
    public final Object execute(Continuation continuation) {
        MutableStateFlow $this$update$iv = state;
        while (true) {
            // Loops until compareAndSet succeeds, so a write that lands between getValue and the
            // set causes a retry; the loop exits only with Loading stored. The UiEvent cast throws
            // if the flow holds anything else.
            Object prevValue$iv = $this$update$iv.getValue();
            UiEvent it = (UiEvent) prevValue$iv;
            boolean updated$iv = $this$update$iv.compareAndSet(prevValue$iv, Loading.INSTANCE);
            if (updated$iv) {
                break;
            }
        }
        ((ValidityTracker) delegate).clear();
        return Unit.INSTANCE;
    }
}
