/*
 * Turns each handled value into a read of the last crash timestamp. The value is cast to Unit and
 * ignored, and the store's result, including a suspension marker, is returned as is. The stored
 * source must be a CrashTimestampStore.
 */
package app.crash2;

import app.action3.SuspendHandler;

import app.crash.CrashTimestampStore;

import kotlin.coroutines.Continuation;

public final class FlowCollectorAdapter implements SuspendHandler {
    public final SuspendSource $crashTimestampStore;

    public FlowCollectorAdapter(SuspendSource suspendSource) {
        this.$crashTimestampStore = suspendSource;
    }

    @Override
    public final Object handle(Object value, Continuation continuation) {
        kotlin.Unit unit = (kotlin.Unit) value;
        return ((CrashTimestampStore) this.$crashTimestampStore).getLastCrashTimestamp(continuation);
    }
}
