/*
 * Publishes each RewardUser result into the ConnectionController's RewardUserStateHolder, then
 * marks its tracker valid only for a SuccessResult and invalid for any other result.
 */
package app.loyalty

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.RewardUserStateHolder

class DataStateHandler(
    private val owner: ConnectionController,
) {

    suspend fun handle(data: UiEvent<rewards.RewardUser>) {
        val stateHolder = owner.stateHolder as RewardUserStateHolder
        stateHolder.state.value = data
        if (data is SuccessResult) {
            (stateHolder.tracker as ValidityTracker).markValid()
        } else {
            (stateHolder.tracker as ValidityTracker).markInvalid()
        }
    }
}
