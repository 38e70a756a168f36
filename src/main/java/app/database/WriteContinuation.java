/*
 * Continuation for DatabaseKeyManager.loadOrCreatePassphrase. It keeps the manager in owner so
 * that the method can resume after a suspension.
 */
package app.database;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class WriteContinuation extends ContinuationImpl {
    public final DatabaseKeyManager outer;
    public int state;
    public Object result;
    public DatabaseKeyManager owner;

    public WriteContinuation(DatabaseKeyManager outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into state, so a state of 2 becomes Integer.MIN_VALUE plus 2, then
        // re-enters loadOrCreatePassphrase.
        state |= Integer.MIN_VALUE;
        return outer.loadOrCreatePassphrase(this);
    }
}
