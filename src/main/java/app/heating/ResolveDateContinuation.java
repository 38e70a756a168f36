/*
 * Keeps the suspended state of HeatingViewModel.resolveDate: the view model, a BelroZoStatus and
 * an OffsetDateTime held across suspension, along with the resumed result and the label.
 */
package app.heating;

import java.time.OffsetDateTime;

import heating.BelroZoStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResolveDateContinuation extends ContinuationImpl {
    public HeatingViewModel L$0;
    public BelroZoStatus L$1;
    public OffsetDateTime L$2;
    public Object result;
    public int label;
    public final HeatingViewModel this$0;

    public ResolveDateContinuation(HeatingViewModel heatingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = heatingViewModel;
    }

    /**
     * Resuming stores obj, sets label's top bit and re-enters resolveDate with null and this
     * continuation.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveDate(null, this);
    }
}
