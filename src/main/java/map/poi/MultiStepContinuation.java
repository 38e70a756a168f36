/*
 * Holds resume state for PoiSelectionUseCase.updateSelectedPoi, with mutable metadata, cursor,
 * controller and key fields beside label and result. Resuming stores the result, sets the sign bit
 * of label and re-enters updateSelectedPoi with itself.
 */
package map.poi;

import app.fuel.ParkingSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class MultiStepContinuation extends ContinuationImpl {
    public ParkingSession metadata;
    public final PoiSelectionUseCase owner;
    public int label;
    public PoiRefreshParams cursor;
    public PoiSelectionUseCase controller;
    public String key;
    public Object result;

    public MultiStepContinuation(PoiSelectionUseCase poiSelectionUseCase, Continuation continuation) {
        super(continuation);
        this.owner = poiSelectionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.updateSelectedPoi(null, this);
    }
}
