/*
 * Keeps the suspended state of FuelLevelRepository.clear, its last result and resume label, and
 * re-enters clear when the coroutine resumes.
 */
package app.fuel.level;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CarStatusResumeE extends ContinuationImpl {
    public final FuelLevelRepository owner;
    public Object result;
    public int label;

    public CarStatusResumeE(FuelLevelRepository repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label tells clear that it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.clear(this);
    }
}
