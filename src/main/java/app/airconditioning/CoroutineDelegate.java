package app.airconditioning;

import app.actions3.ActionHandler;
import app.cache2.AppContext;
import kotlin.Unit;
import app.offline.OfflineEventDao;
import callbacks.SuspendAction;
import callbacks.SuspendCallback;

import kotlin.coroutines.Continuation;

/**
 * Adapts the offline event store to the action and callback interfaces the callers expect.
 */
public final class CoroutineDelegate implements ActionHandler, SuspendAction, SuspendCallback {
    public final OfflineEventDao delegate;

    public CoroutineDelegate(AppContext appContext) {
        this.delegate = new OfflineEventDao(appContext);
    }

    @Override
    public final Object execute(Continuation continuation) {
        // Runs the clear with the caller's continuation and returns its result to the caller.
        return this.delegate.clear(continuation);
    }
}
