/*
 * Keeps PoiDetailViewModel.buildChargingState's work in progress across a pause: fourteen object
 * slots, L$0 to L$13, including three ArrayLists, a ChargingSummary, a LinkedHashMap and a
 * PoiSection, plus a boolean; invokeSuspend resumes the build by handing this frame back to
 * buildChargingState.
 */
package app.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public String L$3;
    public String L$4;
    public Serializable L$5;
    public ArrayList L$6;
    public ArrayList L$7;
    public ChargingSummary L$8;
    public ArrayList L$9;
    public Object L$10;
    public LinkedHashMap L$11;
    public String L$12;
    public PoiSection L$13;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PoiDetailViewModel this$0;

    public SaveStateContinuation(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildChargingState(null, null, this);
    }
}
