/*
 * Carries BelroZoRepository.refreshAll across suspension. invokeSuspend stores the resumed value,
 * sets the sign bit of label, and calls refreshAll again with this object so the work continues
 * where it stopped.
 */
package belrozo;

import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BelroZoRepository owner;
    public Object result;
    public int label;
    public final BelroZoRepository source;

    public ProcessContinuation(BelroZoRepository repository, Continuation continuation) {
        super(continuation);
        this.source = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.refreshAll(this);
    }
}
