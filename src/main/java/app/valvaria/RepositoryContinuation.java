/*
 * Resumes the static NavigationOptionsViewModel.handleUiEvent after a suspension. invokeSuspend
 * stores the resumed result in value, sets label's top bit, and calls handleUiEvent with the view
 * model, a null event and this continuation. The model, event and target fields are not set here.
 */
package app.valvaria;

import kotlin.coroutines.Continuation;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NavigationOptionsViewModel viewModel;
    public NavigationOptionsViewModel model;
    public Object event;
    public NavigationOptionsViewModel target;
    public Object value;
    public int label;

    public RepositoryContinuation(NavigationOptionsViewModel navigationOptionsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = navigationOptionsViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return NavigationOptionsViewModel.handleUiEvent(this.viewModel, null, this);
    }
}
