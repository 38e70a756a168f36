package app.action3;

import kotlin.coroutines.Continuation;

/**
 * Handles one event, possibly suspending on continuation.
 */
public interface SuspendHandler {
    Object handle(Object event, Continuation continuation);
}
