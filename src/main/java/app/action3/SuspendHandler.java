/*
 * Callback that handles one event with a Kotlin continuation and returns an untyped result.
 */
package app.action3;

import kotlin.coroutines.Continuation;

public interface SuspendHandler<P, R> {
    Object handle(P event, Continuation<? super R> continuation);
}
