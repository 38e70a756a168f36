package app.account;

import app.action3.ListenerInvoker;
import app.loyalty.Collector;
import app.session3.ModelStore;
import app.state5.BaseViewModel;
import rewards.TabType;

public final class ChallengesViewModel extends BaseViewModel {

    /**
     * Writes the Challenges tab into the shared store, so other readers of that store see it.
     */
    public ChallengesViewModel(final ListenerInvoker adapter, final Collector session) {
        super(EmptyState.instance);
        challengesRepository = adapter;
        challengesHolder = session;
        final TabType prep = TabType.Challenges;
        ((ModelStore) session.store).device = prep;
    }

    public final ListenerInvoker challengesRepository;
    public final Collector challengesHolder;

}
