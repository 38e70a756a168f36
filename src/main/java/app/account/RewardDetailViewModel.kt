package app.account

import app.action3.FlowHelper
import app.loyalty.CartUseCase
import app.loyalty.Collector
import app.loyalty.FavoritesViewModel
import app.loyalty.RefreshEvent
import app.loyalty.SettingsViewModel
import app.loyalty.ThemeViewModel
import app.state5.BaseViewModel
import java.net.URL
import rewards.TabType

internal class RewardDetailViewModel(
    favoritesViewModel: FavoritesViewModel,
    private val rewardsRepository: ThemeViewModel,
    private val consentStore: CartUseCase,
    private val navigator: Collector,
    private val analytics: SettingsViewModel,
) : BaseViewModel<UnderstoodState>(UnderstoodState("", "", null)) {

    /**
     * Seeds the blank initial state from the reward returned by favoritesViewModel; if it returns
     * null, the name and description stay empty and the image stays null.
     */
    init {
        favoritesViewModel()?.let { reward ->
            updateState {
                copy(
                    rewardName = reward.name,
                    description = reward.description,
                    imageUrl = reward.imageUrls.firstOrNull()?.let { URL(it) },
                )
            }
        }
    }

    /**
     * The user confirmed the redeemed reward: the rewards and the cart are read again, the
     * programme screen switches to its rewards tab and its content is refreshed.
     */
    fun onUnderstood() {
        FlowHelper.trigger(rewardsRepository)
        FlowHelper.trigger(consentStore)
        navigator.post(TabType.Rewards)
        analytics.post(RefreshEvent(true))
    }
}
