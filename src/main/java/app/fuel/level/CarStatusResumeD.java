/*
 * Frame for a suspended RangeIceRepository.saveStatus call: owner2 is the repository that gets
 * re-entered, while owner, vin and request hold values kept between suspensions.
 */
package app.fuel.level;

import app.flow3.SuccessResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CarStatusResumeD extends ContinuationImpl {
    public final RangeIceRepository owner2;
    public RangeIceRepository owner;
    public String vin;
    public SuccessResult request;
    public Object result;
    public int label;

    public CarStatusResumeD(RangeIceRepository repo, Continuation continuation) {
        super(continuation);
        this.owner2 = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label flags a resume, so saveStatus continues with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.saveStatus(null, null, this);
    }
}
