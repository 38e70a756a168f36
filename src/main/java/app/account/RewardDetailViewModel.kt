package app.account

import app.loyalty.CartUseCase
import app.loyalty.Collector
import app.loyalty.FavoritesViewModel
import app.loyalty.SettingsViewModel
import app.loyalty.ThemeViewModel
import app.state5.BaseViewModel
import java.net.URL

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
}
