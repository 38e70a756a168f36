/*
 * Holds the many locals of PoiDetailViewModel.buildPumpState while it waits: fourteen object
 * slots, L$0 to L$13, and two booleans; on resume the value lands in result, the label's sign bit
 * is set and buildPumpState runs again with this frame.
 */
package app.poi;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteSaveContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Serializable L$10;
    public String L$11;
    public Serializable L$12;
    public Object L$13;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final PoiDetailViewModel this$0;

    public RouteSaveContinuation(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildPumpState(null, null, this);
    }
}
