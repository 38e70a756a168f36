/*
 * Coroutine continuation that, when resumed, saves the resumed value, flags its label and passes
 * itself back to owner2.handle so that method can carry on.
 */
package app.account.deletion;

import kotlin.coroutines.Continuation;

public final class DeleteUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StartSessionUseCase owner;
    public Object result;
    public int resumeLabel;
    public final StartSessionUseCase owner2;

    public DeleteUserContinuation(StartSessionUseCase owner2,
            Continuation continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering run().
        this.resumeLabel |= 0x80000000;
        // Unit is passed as the plain input, while the actual resumed value travels in result.
        return this.owner2.handle(kotlin.Unit.INSTANCE, this);
    }
}
