/*
 * Requests the profile-tab item for a user through the rewards session. It then collects the
 * rewards repository's flow until that flow completes, discarding its values.
 */
package app.account

import app.action3.toFlow
import app.loyalty.ItemParams
import app.loyalty.RewardsTab
import kotlinx.coroutines.flow.collect

class FetchPageRoutine(
    private val viewModel: BadgeScreenViewModel,
    private val userId: String,
) {
    suspend fun run() {
        viewModel.rewardsSession.findItem(ItemParams(userId = userId, rewardsTab = RewardsTab.Profile))
        viewModel.rewardsRepository.toFlow().collect()
    }
}
