/*
 * Holds the state of a suspended observeRangeIceStatus call (a vin, the last result and the resume
 * label) and re-enters that method when resumed.
 */
package app.fuel.level;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CarStatusResumeC extends ContinuationImpl {
    public final RangeIceRepository owner;
    public String vin;
    public Object result;
    public int label;

    public CarStatusResumeC(RangeIceRepository repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit flags a resume with this frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeRangeIceStatus(null, this);
    }
}
