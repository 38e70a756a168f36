/*
 * Continuation object for AppointmentViewModel.buildTitle. On resumption invokeSuspend stores the
 * resumed value, sets the sign bit of stateFlags, and re-enters buildTitle with a null argument
 * and itself.
 */
package app.booking2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resources.StringResource;

public final class BuildTitleContinuation extends ContinuationImpl {
    /**
     * A writable slot distinct from viewModel, which is fixed at construction.
     */
    public AppointmentViewModel currentViewModel;
    public Object tracker;
    public Object[] formatArgs;
    public Object[] argsCopy;
    public StringResource stringResource;
    public Object innerRange;
    public double savedDouble;
    public int savedIndex;
    public Object result;
    public int stateFlags;
    /**
     * The instance handed back to buildTitle on every resumption.
     */
    public final AppointmentViewModel viewModel;

    public BuildTitleContinuation(AppointmentViewModel appointmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = appointmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return AppointmentViewModel.buildTitle(this.viewModel, null, this);
    }
}
