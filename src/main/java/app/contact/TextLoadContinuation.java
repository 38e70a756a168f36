/*
 * Suspension frame for DealerViewModel.searchDealers, keeping the resume label, the view model and
 * the query string across a pause. invokeSuspend records the resumed value, sets label's sign bit
 * and re-enters searchDealers with this frame.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TextLoadContinuation extends ContinuationImpl {
    public final /* synthetic */ DealerViewModel owner;
    public /* synthetic */ Object result;

    public int label;
    public DealerViewModel viewModel;
    public String query;

    public TextLoadContinuation(DealerViewModel dealerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = dealerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DealerViewModel.searchDealers(this.owner, null, this);
    }
}
