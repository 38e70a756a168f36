/*
 * Publishes each RewardsData result from UserRecordLoader into the ListenerController's
 * RewardsDataStateHolder and marks its tracker valid only for a SuccessResult, otherwise invalid.
 */
package app.loyalty

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.RewardsDataStateHolder

class DataUpdateHandler(
    private val owner: ListenerController,
) {
    suspend fun handle(data: UiEvent<rewards.RewardsData>) {
        val stateHolder = owner.stateHolder as RewardsDataStateHolder
        stateHolder.state.value = data
        if (data is SuccessResult) {
            (stateHolder.tracker as ValidityTracker).markValid()
        } else {
            (stateHolder.tracker as ValidityTracker).markInvalid()
        }
    }
}
