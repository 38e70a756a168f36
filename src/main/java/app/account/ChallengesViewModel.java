/*
 * Sends the user back to the loyalty programme from a screen that has no state of its own. The
 * constructor writes the Challenges tab into the collector's store. Each tap posts a tab and then
 * invokes the stored invoker.
 */
package app.account;

import app.action3.ListenerInvoker;
import app.loyalty.Collector;
import app.session3.ModelStore;
import app.state5.BaseViewModel;
import rewards.TabType;

public final class ChallengesViewModel extends BaseViewModel {

    public ChallengesViewModel(final ListenerInvoker adapter, final Collector session) {
        super(EmptyState.instance);
        challengesRepository = adapter;
        challengesHolder = session;
        // Set at construction, before any tap posts a tab of its own.
        final TabType prep = TabType.Challenges;
        ((ModelStore) session.getStore()).device = prep;
    }

    public final ListenerInvoker challengesRepository;
    public final Collector challengesHolder;

    /** Back to the loyalty programme on its Challenges tab. */
    public final void onTakeNewChallenges() {
        challengesHolder.post(TabType.Challenges);
        challengesRepository.invoke();
    }

    /** Back to the loyalty programme on its Rewards tab. */
    public final void onViewRewards() {
        challengesHolder.post(TabType.Rewards);
        challengesRepository.invoke();
    }
}
