/*
 * On each Unit signal, loads the log file on the CoroutineConfig.level context and returns the
 * loader's result to the suspended caller.
 */
package app.sync;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import app.action3.SuspendHandler;

import app.dispatch3.CoroutineConfig;

import app.diagnostics.ContextProvider;
import app.diagnostics.LogFileLoader;

import kotlin.coroutines.Continuation;

public final class SyncRunner implements SuspendHandler {
    public final SyncHandle syncHandle;

    public SyncRunner(SyncHandle syncHandle) {
        this.syncHandle = syncHandle;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        // The handle must also be a ContextProvider, or this cast throws ClassCastException.
        ContextProvider contextProvider = (ContextProvider) this.syncHandle;
        // withContext suspends the caller until load finishes on the switched context, then hands
        // back whatever load returned.
        return BuildersKt.withContext(CoroutineConfig.level, (kotlin.jvm.functions.Function2) (scope, cont) -> new LogFileLoader(contextProvider).load((Continuation) cont), continuation);
    }
}
