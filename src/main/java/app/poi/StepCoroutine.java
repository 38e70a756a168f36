/*
 * Continuation for PoiDetailViewModel.validatePoi. When resumed it keeps the value, sets the top
 * bit of label and calls validatePoi(null, this) on the stored view model.
 */
package app.poi;

import app.places2.VenueDetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCoroutine extends ContinuationImpl {
    public PoiDetailViewModel L$0;
    public VenueDetails L$1;
    public int label;
    public final PoiDetailViewModel host;
    public Object result;

    public StepCoroutine(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.host = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.validatePoi(null, this);
    }
}
