/*
 * Keeps one coroutine Continuation in a final field that only the constructor sets.
 */
package app.session4;

import kotlin.coroutines.Continuation;

public final class ContinuationHolder {
    public final Continuation continuation;

    public ContinuationHolder(Continuation continuation) {
        this.continuation = continuation;
    }
}
