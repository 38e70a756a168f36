/*
 * Loads points, then the current reward, and writes their progress model into the detail view
 * model's rewardState. If either is null, the state is left unchanged.
 */
package app.account

import app.action3.invoke
import app.loyalty.FavoritesViewModel
import app.loyalty.PointsLoader
import app.ui10.toProgressModel

class RewardStateUpdater(
    private val repository: PointsLoader,
    private val reward: FavoritesViewModel,
    private val stateFlow: BadgeDetailViewModel
) {
    suspend fun update() {
        val points = repository.loadPoints(Unit)
        val currentReward = reward.invoke()
        // Both values are required because toProgressModel is called on the reward with the points
        // as its argument.
        if (currentReward != null && points != null) {
            stateFlow.setState(
                stateFlow.state.copy(rewardState = currentReward.toProgressModel(points))
            )
        }
    }
}
