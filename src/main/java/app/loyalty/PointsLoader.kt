package app.loyalty

import app.flow3.SuccessResult
import app.session3.ListenerController
import rewards.Rewards

/**
 * The member's points balance from the loaded rewards, or null while the rewards are not loaded.
 */
class PointsLoader(val repository: ConfigRepository) {
    fun loadPoints(input: Unit): Int? =
        ((repository as ListenerController).stateFlow.value as? SuccessResult<*>)?.let { (it.value as? Rewards)?.accountPointBalance }
}
