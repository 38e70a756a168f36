/*
 * Builds reward detail state from the favorites lookup, starting from blank text, no image and
 * zero points.
 */
package app.account

import app.action3.ListenerInvoker
import app.loyalty.FavoritesViewModel
import app.loyalty.ShareUseCase
import app.servicedetail.ProfileGateway
import app.state5.BaseViewModel
import teldatro.ServiceDetailViewModel
import java.net.URL

class RewardDetailViewModel2(
    gateway: ProfileGateway,
    favorites: FavoritesViewModel,
    val rewardRepository: ShareUseCase,
    val coroutineScope: ListenerInvoker
) : BaseViewModel<RewardDetailState>(RewardDetailState("", "", null, 0)) {

    init {
        // Clears the selection held by the gateway's view model. That view model must be a
        // ServiceDetailViewModel, or the cast throws.
        with(gateway.viewModel as ServiceDetailViewModel) { selection.set(null) }
        val stateViewModel = favorites.invoke()

        // When the lookup returns null, the blank start state is kept.
        if (stateViewModel != null) {
            // Only the first image string is used. An empty list gives a null URL, and a malformed
            // string makes the URL constructor throw.
            val imageUrl = stateViewModel.imageUrls.firstOrNull()?.let(::URL)
            setState(
                RewardDetailState(
                    stateViewModel.name,
                    stateViewModel.description,
                    imageUrl,
                    stateViewModel.pointsRequired
                )
            )
        }
    }
}
