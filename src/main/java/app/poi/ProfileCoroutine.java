/*
 * Continuation for the static StationDetailViewModel.buildDetailState. On resume it stores the
 * value, sets the top bit of label and calls buildDetailState(owner, null, null, false, null,
 * this), leaving its four typed fields and the boolean unchanged.
 */
package app.poi;

import app.measure.UnitsType;

import app.places2.ChargingStation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileCoroutine extends ContinuationImpl {
    public StationDetailViewModel L$0;
    public ChargingStation L$1;
    public StationDetails L$2;
    public UnitsType L$3;
    public boolean Z$0;
    public Object result;
    public final StationDetailViewModel owner;
    public int label;

    public ProfileCoroutine(StationDetailViewModel stationDetailViewModel, Continuation continuation) {
        super(continuation);
        this.owner = stationDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StationDetailViewModel.buildDetailState(this.owner, null, null, false, null, this);
    }
}
