/*
 * Suspension frame for SelectionViewModel.handleSelection, keeping the resume label, the view
 * model and a SuccessResult across a pause. invokeSuspend stores the resumed value, sets label's
 * sign bit to mark a resume and calls handleSelection again with this frame.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.SuccessResult;
import kotlin.coroutines.Continuation;

public final class SelectionContinuation extends ContinuationImpl {
    public final /* synthetic */ SelectionViewModel owner;
    public /* synthetic */ Object result;

    public int label;
    public SelectionViewModel viewModel;
    public SuccessResult event;

    public SelectionContinuation(SelectionViewModel selectionViewModel, Continuation continuation) {
        super(continuation);
        this.owner = selectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectionViewModel.handleSelection(this.owner, null, this);
    }
}
