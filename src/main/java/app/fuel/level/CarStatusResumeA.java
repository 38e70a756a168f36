/*
 * Keeps the suspended state of RangeIceRepository.refresh, its last result and resume label, and
 * re-enters refresh when the coroutine resumes.
 */
package app.fuel.level;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CarStatusResumeA extends ContinuationImpl {
    public final RangeIceRepository owner;
    public Object result;
    public int label;

    public CarStatusResumeA(RangeIceRepository repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label tells refresh that it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
