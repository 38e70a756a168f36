/*
 * Suspension frame for PoiDetailViewModel.resolveTitle in which two untyped slots survive the
 * pause; each resume stores the delivered value, sets the label's sign bit and calls resolveTitle
 * again with this frame.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateUpdateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final PoiDetailViewModel this$0;

    public StateUpdateContinuation(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveTitle(null, this);
    }
}
