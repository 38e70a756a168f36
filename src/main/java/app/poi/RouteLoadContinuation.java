/*
 * Carries PoiDetailViewModel.buildParkingState across suspensions: nine object slots, L$0 to L$8,
 * among them a LinkedHashMap and a Serializable, plus one boolean hold the partly built state, and
 * invokeSuspend resumes buildParkingState by passing this frame back.
 */
package app.poi;

import java.io.Serializable;
import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public Object L$4;
    public Object L$5;
    public Serializable L$6;
    public LinkedHashMap L$7;
    public String L$8;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PoiDetailViewModel this$0;

    public RouteLoadContinuation(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildParkingState(null, this);
    }
}
