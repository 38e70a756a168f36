/*
 * Carries AuthTokenRepository.refreshToken across suspension, with current and previous keeping
 * two repository references. On resume it stores the value, sets label's sign bit and calls
 * refreshToken again with itself.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthTokenRepository current;
    public AuthTokenRepository previous;
    public int label;
    public final AuthTokenRepository owner;
    public Object result;

    public SaveContinuation(AuthTokenRepository authTokenRepository, Continuation continuation) {
        super(continuation);
        this.owner = authTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(this);
    }
}
