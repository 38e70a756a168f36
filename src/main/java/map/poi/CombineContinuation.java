/*
 * Holds resume state for ProcessingCollector.emit, with mutable collector and venue fields beside
 * label and result. On resume it stores the result, sets the sign bit of label to mark the call as
 * a resume, and re-enters emit with itself.
 */
package map.poi;

import app.flow15.ProcessingCollector;
import app.places2.VenueDetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CombineContinuation extends ContinuationImpl {
    public ProcessingCollector collector;
    public final ProcessingCollector owner;
    public int label;
    public Object result;
    public VenueDetails venue;

    public CombineContinuation(ProcessingCollector processingCollector, Continuation continuation) {
        super(continuation);
        this.owner = processingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
