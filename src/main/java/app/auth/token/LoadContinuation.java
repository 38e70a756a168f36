/*
 * Carries AuthTokenRepository.updateTokenType across suspension, with the mutex, key and first
 * result fields keeping its locals. On resume it stores the value, sets label's sign bit and
 * re-enters updateTokenType with a null argument and itself.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex collector;
    public Object firstResult;
    public Object key;
    public int label;
    public final AuthTokenRepository owner;
    public Object result;

    public LoadContinuation(AuthTokenRepository authTokenRepository, Continuation continuation) {
        super(continuation);
        this.owner = authTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateTokenType(null, this);
    }
}
