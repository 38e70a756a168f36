/*
 * Holds resume state for SelectedPoiClearer.clearSelectedPoi. On resume it stores the result, sets
 * the sign bit of label to mark the call as a resume, and calls clearSelectedPoi again with
 * itself.
 */
package map.poi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public final SelectedPoiClearer owner;
    public int label;
    public Object result;

    public OwnerContinuation(SelectedPoiClearer selectedPoiClearer, Continuation continuation) {
        super(continuation);
        this.owner = selectedPoiClearer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.clearSelectedPoi(this);
    }
}
