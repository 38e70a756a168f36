/*
 * Suspension frame for PoiDetailViewModel.canPayAtPump, which takes only a continuation; L$0 keeps
 * a view model across the pause, and invokeSuspend returns whatever canPayAtPump yields on
 * re-entry with this frame.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteResultContinuation extends ContinuationImpl {
    public PoiDetailViewModel L$0;
    public Object result;
    public int label;
    public final PoiDetailViewModel this$0;

    public RouteResultContinuation(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.canPayAtPump(this);
    }
}
