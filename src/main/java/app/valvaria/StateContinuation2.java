/*
 * Resumes the static RouteEditorViewModel.refreshWarning after a suspension. invokeSuspend stores
 * the resumed result, sets label's top bit, and calls refreshWarning with the view model and this
 * same continuation.
 */
package app.valvaria;

import kotlin.coroutines.Continuation;

public final class StateContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RouteEditorViewModel viewModel;
    public RouteEditorViewModel owner;
    public Object result;
    public int label;

    public StateContinuation2(RouteEditorViewModel routeEditorViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = routeEditorViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RouteEditorViewModel.refreshWarning(this.viewModel, this);
    }
}
