/*
 * Suspension frame for the owner's loadDealers, holding the resume label and the view model.
 * invokeSuspend saves the resumed value in result, sets label's sign bit to mark a resume and
 * re-enters loadDealers with this object.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public final /* synthetic */ DealerViewModel owner;
    public /* synthetic */ Object result;

    public int label;
    public DealerViewModel viewModel;

    public LoadContinuation(DealerViewModel dealerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = dealerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDealers(this);
    }
}
