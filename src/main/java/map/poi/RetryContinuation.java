package map.poi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for refreshSelectedPoi; the refresher field carries state across a suspension.
 */
public final class RetryContinuation extends ContinuationImpl {
    public SelectedPoiRefresher refresher;
    public final SelectedPoiRefresher owner;
    public int label;
    public Object result;

    public RetryContinuation(SelectedPoiRefresher selectedPoiRefresher, Continuation continuation) {
        super(continuation);
        this.owner = selectedPoiRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells refreshSelectedPoi that this is a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshSelectedPoi(this);
    }
}
