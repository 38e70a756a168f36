/*
 * Resumes the static NavigationOptionsViewModel.updateCharging after a suspension. invokeSuspend
 * records the resumed result, sets the top bit of label, and passes the view model and this same
 * continuation back into updateCharging. owner is not assigned here.
 */
package app.valvaria;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NavigationOptionsViewModel viewModel;
    public NavigationOptionsViewModel owner;
    public Object result;
    public int label;

    public OwnerContinuation(NavigationOptionsViewModel navigationOptionsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = navigationOptionsViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NavigationOptionsViewModel.updateCharging(this.viewModel, this);
    }
}
