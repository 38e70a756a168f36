package belrozo;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for observeBelroZoStatus; key keeps the argument between resumptions.
 */
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public final BelroZoRepository source;
    public int label;

    public UpdateContinuation(BelroZoRepository repository, Continuation continuation) {
        super(continuation);
        this.source = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so observeBelroZoStatus reads its argument from
        // key rather than the null passed here.
        this.label |= Integer.MIN_VALUE;
        return source.observeBelroZoStatus(null, this);
    }
}
