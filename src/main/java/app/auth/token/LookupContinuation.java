/*
 * Carries AuthTokenRepository.saveToken across suspension, with current and key keeping its
 * locals. On resume it stores the value, sets label's sign bit and re-enters saveToken with two
 * null arguments and itself.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;

public final class LookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthTokenRepository current;
    public String key;
    public int label;
    public final AuthTokenRepository owner;
    public Object result;

    public LookupContinuation(AuthTokenRepository authTokenRepository, Continuation continuation) {
        super(continuation);
        this.owner = authTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveToken(null, null, this);
    }
}
