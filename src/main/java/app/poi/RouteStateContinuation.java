/*
 * Suspension frame for the static PoiDetailViewModel.updateState that saves a view model and a
 * CoroutineScope; because updateState is static, invokeSuspend passes the owning view model as the
 * first argument along with this frame.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class RouteStateContinuation extends ContinuationImpl {
    public PoiDetailViewModel L$0;
    public CoroutineScope L$1;
    public Object result;
    public int label;
    public final PoiDetailViewModel this$0;

    public RouteStateContinuation(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PoiDetailViewModel.updateState(this.this$0, null, null, null, null, this);
    }
}
