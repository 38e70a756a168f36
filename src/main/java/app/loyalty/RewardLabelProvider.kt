package app.loyalty

import app.R
import app.action3.SuspendHandler
import app.session3.ModelStore
import app.userprofile.LoadProfileAction

class RewardLabelProvider(
    private val owner: ClimateState,
    private val userRepository: LoadProfileAction,
) : SuspendHandler<Unit> {
    override suspend operator fun invoke(value: Unit) {
        val contact = userRepository.store.fetchContactSuggestion()
        // France and Great Britain get their own label; any other or missing country code,
        // including no contact, gets the default.
        val stringResId = when (contact?.countryCode) {
            "FR" -> R.string.reward_applied_dispatcher
            "GB" -> R.string.reward_selected_lambda
            else -> R.string.reward_applied_ae11
        }
        (owner as ModelStore).retryCount = stringResId
    }
}
