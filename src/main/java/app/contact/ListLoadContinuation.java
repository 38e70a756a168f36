/*
 * Suspension frame for DealerViewModel.showDealers, which lets it pause while walking a dealer
 * list. Besides the owner it keeps two view model references, two collections, the live iterator,
 * a SearchState and the current TestDriveDealer. invokeSuspend stores the resumed value, sets
 * label's sign bit and calls showDealers again with this frame.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.testdrive.TestDriveDealer;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class ListLoadContinuation extends ContinuationImpl {
    public final /* synthetic */ DealerViewModel owner;
    public /* synthetic */ Object result;

    public int label;
    public DealerViewModel viewModel;
    public DealerViewModel nextViewModel;
    public Collection list;
    public Collection items;
    public Iterator iterator;
    public SearchState collector;
    public TestDriveDealer item;

    public ListLoadContinuation(DealerViewModel dealerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = dealerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DealerViewModel.showDealers(this.owner, null, this);
    }
}
