package app.route.importer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used when ListUseCase.load resumes. invokeSuspend keeps the resumed result in
 * value, sets the sign bit of state to mark a resumption and calls load again with itself.
 */
public final class SuspendingContinuationP extends ContinuationImpl {

    public Object value;
    public int state;
    public final ListUseCase useCase;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.value = param1;
        this.state |= Integer.MIN_VALUE;
        return this.useCase.load(this);
    }

    public SuspendingContinuationP(ListUseCase listUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = listUseCase;
    }
}
