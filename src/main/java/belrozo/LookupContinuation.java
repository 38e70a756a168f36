/*
 * Resumption state for BelroZoRepository.hasBelroZoStatus. invokeSuspend stores the resumed value,
 * sets the sign bit of label, and re-enters hasBelroZoStatus with null and this object, so the
 * repository continues from the state kept here.
 */
package belrozo;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for hasBelroZoStatus; key holds the lookup argument across suspension.
 */
public final class LookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public final BelroZoRepository source;
    public int label;

    public LookupContinuation(BelroZoRepository repository, Continuation continuation) {
        super(continuation);
        this.source = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.hasBelroZoStatus(null, this);
    }
}
