/*
 * Continuation object for AppointmentViewModel.buildSubtitle. On resumption it stores the resumed
 * value in result, sets the sign bit of stateFlags, and re-enters buildSubtitle with a null
 * argument and itself.
 */
package app.booking2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildSubtitleContinuation extends ContinuationImpl {
    public double savedDouble;
    public Object result;
    public final AppointmentViewModel owner;
    /**
     * Only the sign bit is changed by invokeSuspend. The lower bits keep whatever buildSubtitle
     * stored.
     */
    public int stateFlags;

    public BuildSubtitleContinuation(AppointmentViewModel appointmentViewModel, Continuation continuation) {
        super(continuation);
        this.owner = appointmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return AppointmentViewModel.buildSubtitle(this.owner, null, this);
    }
}
