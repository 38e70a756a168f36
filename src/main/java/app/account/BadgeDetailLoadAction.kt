package app.account

import app.loyalty.FavoritesViewModel
import app.loyalty.PointsLoader
import kotlinx.coroutines.CoroutineScope

/** BadgeDetailViewModel: the reward's progress from the points and the reward (RewardStateUpdater). */
class BadgeDetailLoadAction(
    val points: PointsLoader,
    val reward: FavoritesViewModel,
    val viewModel: BadgeDetailViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardStateUpdater(points, reward, viewModel).update()
    }
}
