/*
 * Continuation for DatabaseKeyManager.generatePassphrase. It keeps a key string across a
 * suspension and resumes the method with itself.
 */
package app.database;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationImpl {
    public final DatabaseKeyManager outer;
    public int state;
    public Object result;
    public String key;

    public ReadContinuation(DatabaseKeyManager outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on state, leaving the low bits intact, right before
        // generatePassphrase is re-entered.
        state |= Integer.MIN_VALUE;
        return outer.generatePassphrase(this);
    }
}
