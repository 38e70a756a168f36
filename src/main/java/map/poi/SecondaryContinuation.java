/*
 * Holds resume state for PoiSelectionUseCase.loadPoi. On resume it stores the result, sets the
 * sign bit of label to mark the call as a resume, and calls loadPoi again with null and itself.
 */
package map.poi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SecondaryContinuation extends ContinuationImpl {
    public final PoiSelectionUseCase owner;
    public int label;
    public Object result;

    public SecondaryContinuation(PoiSelectionUseCase poiSelectionUseCase, Continuation continuation) {
        super(continuation);
        this.owner = poiSelectionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadPoi(null, this);
    }
}
