/*
 * Resumption state for BelroZoRepository.saveBelroZoResult. invokeSuspend records the resumed
 * value, sets the sign bit of label, and calls saveBelroZoResult with null for both arguments,
 * passing this object so the call continues from the fields saved here.
 */
package belrozo;

import app.timer2.Timer2;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for saveBelroZoResult; vin, flow and value hold arguments and
 * intermediates across suspension.
 */
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BelroZoRepository owner;
    public String vin;
    public Timer2 flow;
    public Object value;
    public Object result;
    public final BelroZoRepository source;
    public int label;

    public SyncContinuation(BelroZoRepository repository, Continuation continuation) {
        super(continuation);
        this.source = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes this resumed call from a fresh one, despite the null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return source.saveBelroZoResult(null, null, this);
    }
}
