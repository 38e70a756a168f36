/*
 * Suspension frame for AccountUseCase.run: it stores the value it is resumed with and calls run
 * again with itself.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends ContinuationImpl {

    public final AccountUseCase owner;
    public Object result;
    public int label;

    public AwaitContinuation(AccountUseCase accountUseCase, Continuation continuation) {
        super(continuation);
        this.owner = accountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed frame so run picks up at its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
