/*
 * Continuation for PoiDetailsRepository.toPoiDetails. When resumed it stores the value, sets
 * label's top bit without clearing the lower bits, and calls toPoiDetails(null, this) on the
 * stored repository.
 */
package app.poi;

import app.places2.ServicePartner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.resources.StringResource;

import travel.TravelData;

public final class RefreshCoroutine extends ContinuationImpl {
    public PoiDetailsRepository L$0;
    public ServicePartner L$1;
    public TravelData L$2;
    public StringResource L$3;
    public int label;
    public final PoiDetailsRepository owner;
    public Object result;

    public RefreshCoroutine(PoiDetailsRepository poiDetailsRepository, Continuation continuation) {
        super(continuation);
        this.owner = poiDetailsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.toPoiDetails(null, this);
    }
}
