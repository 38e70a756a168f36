package app.sync;

import coroutines.CoroutineLauncher;

import core.UnitValue;

import app.action3.SuspendHandler;

import app.dispatch3.CoroutineConfig;

import app.diagnostics.ContextProvider;
import app.diagnostics.LogFileLoader;

import kotlin.coroutines.Continuation;

/**
 * On each unit signal, loads log files in the configured coroutine context.
 */
public final class SyncRunner implements SuspendHandler {
    public final SyncHandle syncHandle;

    public SyncRunner(SyncHandle syncHandle) {
        this.syncHandle = syncHandle;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        UnitValue unit = (UnitValue) obj;
        // Every handle given to this runner must also be a ContextProvider, or this cast throws.
        ContextProvider contextProvider = (ContextProvider) this.syncHandle;
        // The continuation is handed on, so this call may suspend until loading ends.
        return CoroutineLauncher.withContext(CoroutineConfig.level, new LogFileLoader(contextProvider, null), continuation);
    }
}
