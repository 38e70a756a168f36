/*
 * Continuation for PoiDetailsMapper.buildDetails. On resume it records the value, sets the top bit
 * of label and calls buildDetails(null, this); its typed fields and the boolean are not touched
 * here.
 */
package app.poi;

import app.places2.Venue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.resources.StringResource;

import travel.TravelData;

public final class SessionCoroutine extends ContinuationImpl {
    public PoiDetailsMapper L$0;
    public Venue L$1;
    public TravelData L$2;
    public StringResource L$3;
    public boolean Z$0;
    public int label;
    public final PoiDetailsMapper host;
    public Object result;

    public SessionCoroutine(PoiDetailsMapper poiDetailsMapper, Continuation continuation) {
        super(continuation);
        this.host = poiDetailsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.buildDetails(null, this);
    }
}
