/*
 * Continuation object for AppointmentViewModel.buildLocation. Its public fields give the call
 * storage across a suspension. When the coroutine resumes, invokeSuspend records the resumed value
 * and calls buildLocation again with itself.
 */
package app.booking2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resources.StringResource;

public final class BuildLocationContinuation extends ContinuationImpl {
    public Object tracker;
    public Object[] formatArgs;
    public Object[] argsCopy;
    public StringResource stringResource;
    public Object innerRange;
    public double savedDouble;
    public int savedIndex;
    public Object result;
    public int stateFlags;
    public final AppointmentViewModel owner;

    public BuildLocationContinuation(AppointmentViewModel appointmentViewModel, Continuation continuation) {
        super(continuation);
        this.owner = appointmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of stateFlags
        // unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        // The null takes the place of buildLocation's second argument. The owner and this object
        // are what the re-entered call works from.
        return AppointmentViewModel.buildLocation(this.owner, null, this);
    }
}
