/*
 * Saves PoiDetailViewModel.buildSimpleState's locals while it is suspended: twelve slots, L$0 to
 * L$11, including a PoiSection, a PriceLevel, a LinkedHashMap and a PoiInfo, so the build can pick
 * up after the pause; each resume re-enters buildSimpleState with this frame.
 */
package app.poi;

import app.places2.PriceLevel;
import java.io.Serializable;
import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteFilterContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public Serializable L$4;
    public Boolean L$5;
    public PoiSection L$6;
    public String L$7;
    public String L$8;
    public PriceLevel L$9;
    public LinkedHashMap L$10;
    public PoiInfo L$11;
    public Object result;
    public int label;
    public final PoiDetailViewModel this$0;

    public RouteFilterContinuation(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildSimpleState(null, this);
    }
}
