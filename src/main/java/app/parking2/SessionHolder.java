package app.parking2;

/**
 * Marker type; the parking code casts it to SessionState.
 */
public interface SessionHolder {
    /**
     * Starts the session's loading afresh: what was loaded is dropped (the state back to loading,
     * its validity cleared), so that the next observation loads it again.
     */
    Object start(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
