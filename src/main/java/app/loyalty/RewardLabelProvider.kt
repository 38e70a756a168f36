/*
 * Picks a reward label string resource from the stored user's country code and writes it into the
 * feed repository, used as a ModelStore.
 */
package app.loyalty

import app.R
import app.action3.SuspendHandler
import app.session3.ModelStore
import app.userprofile.LoadProfileAction

class RewardLabelProvider(
    private val userFeedRepository: FeedRepository,
    private val points: LoadProfileAction,
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(value: Unit) {
        val contact = points.store.loadUser()
        // A null user or any code other than FR or GB falls to the default resource.
        val stringResId = when (contact?.countryCode) {
            "FR" -> R.string.reward_applied_dispatcher
            "GB" -> R.string.reward_selected_lambda
            else -> R.string.reward_applied_ae11
        }
        (userFeedRepository as ModelStore).retryCount = stringResId
    }
}
