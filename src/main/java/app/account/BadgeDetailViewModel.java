/*
 * Backs a badge detail screen whose LinkModel state starts empty and is filled by
 * BadgeDetailLoadAction, which the constructor launches in the view model's scope. Two further
 * collaborators are kept: an invoker called for back, and a use case fired through FlowHelper to
 * claim the reward.
 */
package app.account;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import app.action3.FlowHelper;
import app.action3.ListenerInvoker;
import app.loyalty.FavoritesViewModel;
import app.loyalty.OfflineUseCase;
import app.loyalty.PointsLoader;
import app.state5.BaseViewModel;

public final class BadgeDetailViewModel extends BaseViewModel<LinkModel> {

    public BadgeDetailViewModel(final FavoritesViewModel acquisition,
                                final PointsLoader nextToken,
                                final ListenerInvoker matcher,
                                final OfflineUseCase composer) {
        super(new LinkModel(null));
        badgeRepository = matcher;
        badgeMapper = composer;
        // nextToken and acquisition go only to the load coroutine and are not kept as fields; the
        // coroutine is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                          EmptyCoroutineContext.INSTANCE,
                          CoroutineStart.DEFAULT,
                          new BadgeDetailLoadAction(nextToken, acquisition, this, null));
    }

    public final ListenerInvoker badgeRepository;
    public final OfflineUseCase badgeMapper;

    /** Back to the previous screen. */
    public final void onGoBack() {
        badgeRepository.invoke();
    }

    /** Claims the reward: fires the claim use case, as the screen's dispatcher does (kind 12). */
    public final void onClaimReward() {
        FlowHelper.fire(badgeMapper);
    }
}
