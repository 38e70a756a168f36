/*
 * Resume frame for EnrollmentUseCase.startEnrollment: on resume it keeps the result and sets only
 * the sign bit of state. It then calls startEnrollment again with itself and hands back that
 * call's return value.
 */
package app.enrollment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public EnrollmentUseCase source;
    public Object result;
    public int state;
    public final EnrollmentUseCase owner;

    public LoadContinuation(EnrollmentUseCase enrollmentUseCase, Continuation continuation) {
        super(continuation);
        this.owner = enrollmentUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.startEnrollment(this);
    }
}
