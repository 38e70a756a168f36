/*
 * Continuation for PlaceInfoMapper.toPlaceInfo. When resumed, it stores the value in result, sets
 * label's top bit with an OR, and calls toPlaceInfo(null, this), so the mapper continues from this
 * object rather than from a new place argument.
 */
package app.poi;

import app.places2.ExtendedVenue;

import app.places2.PaidPlace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import text.StringResource;

import travel.TravelData;

public final class DetailCoroutine extends ContinuationImpl {
    /**
     * invokeSuspend reads and writes only result and label; the nine typed fields are left exactly
     * as they were.
     */
    public PlaceInfoMapper L$0;
    public ExtendedVenue L$1;
    public PaidPlace L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public TravelData L$7;
    public StringResource L$8;
    public int label;
    public final PlaceInfoMapper host;
    public Object result;

    public DetailCoroutine(PlaceInfoMapper placeInfoMapper, Continuation continuation) {
        super(continuation);
        this.host = placeInfoMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.toPlaceInfo(null, this);
    }
}
