/*
 * Resumes the static RouteEditorViewModel.updateState after a suspension. invokeSuspend stores the
 * resumed result, sets label's top bit, and calls updateState with the view model, null and this
 * continuation. The owner and items fields are not set here.
 */
package app.valvaria;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RouteEditorViewModel viewModel;
    public RouteEditorViewModel owner;
    public List items;
    public Object result;
    public int label;

    public ListContinuation(RouteEditorViewModel routeEditorViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = routeEditorViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RouteEditorViewModel.updateState(this.viewModel, null, this);
    }
}
