/*
 * Shows a points total and sends the user back to the loyalty programme on a chosen tab. The
 * constructor writes the Challenges tab into the collector's store, then replaces the zero
 * starting state with the number from the list view model.
 */
package app.account;

import app.action3.ListenerInvoker;
import app.loyalty.Collector;
import app.loyalty.ListViewModel;
import app.session3.ModelStore;
import app.state5.BaseViewModel;
import rewards.TabType;

public final class PointsViewModel extends BaseViewModel<PointsState> {

    public PointsViewModel(final ListViewModel status,
                           final ListenerInvoker pointsHandler,
                           final Collector filterRule) {
        super(new PointsState(0));
        pointsRepository = pointsHandler;
        pointsHolder = filterRule;
        final TabType propagator = TabType.Challenges;
        ((ModelStore) filterRule.getStore()).device = propagator;
        final PointsState distributor = (PointsState) getState();
        // invoke must return a non-null Number, because a null throws on unboxing; a Long or
        // Double is narrowed by intValue.
        final int points = ((Number) status.invoke()).intValue();
        distributor.getClass();
        setState(new PointsState(points));
    }

    public final ListenerInvoker pointsRepository;
    public final Collector pointsHolder;

    /** Back to the loyalty programme on its Challenges tab. */
    public final void onTakeNewChallenges() {
        pointsHolder.post(TabType.Challenges);
        pointsRepository.invoke();
    }

    /** Back to the loyalty programme on its Rewards tab. */
    public final void onViewRewards() {
        pointsHolder.post(TabType.Rewards);
        pointsRepository.invoke();
    }
}
