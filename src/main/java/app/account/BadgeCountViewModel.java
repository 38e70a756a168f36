/*
 * Shows the member's point balance and forwards two taps to the loyalty programme. The balance
 * starts at zero and is replaced once, in the constructor, when the sync worker returns a
 * MemberEnrollment. Each tap posts a TabType to the collector and then a RefreshEvent(true) to the
 * settings view model.
 */
package app.account;

import app.loyalty.Collector;
import app.loyalty.SettingsViewModel;
import app.loyalty.UserSyncWorker;
import app.state5.BaseViewModel;
import rewards.MemberEnrollment;
import rewards.TabType;
import app.loyalty.RefreshEvent;

public final class BadgeCountViewModel extends BaseViewModel<PointsStateCopy> {

    public BadgeCountViewModel(final Collector filterRule,
                               final SettingsViewModel status,
                               final UserSyncWorker result) {
        super(new PointsStateCopy(0));
        countRepository = filterRule;
        countSource = status;
        final MemberEnrollment distributor = (MemberEnrollment) result.invoke();
        // A null result leaves the balance at zero.
        if (distributor != null) {
            final PointsStateCopy uiState = (PointsStateCopy) getState();
            final int balance = distributor.getPointBalance();
            uiState.getClass();
            // Built fresh because PointsStateCopy holds only the balance, so nothing from the old
            // state needs keeping.
            setState(new PointsStateCopy(balance));
        }
    }

    public final Collector countRepository;
    public final SettingsViewModel countSource;

    /** The loyalty programme on its Challenges tab, refreshed. */
    public final void onEarnMorePoints() {
        countRepository.post(TabType.Challenges);
        countSource.post(new RefreshEvent(true));
    }

    /** The loyalty programme on its Rewards tab, refreshed. */
    public final void onViewPoints() {
        countRepository.post(TabType.Rewards);
        countSource.post(new RefreshEvent(true));
    }
}
