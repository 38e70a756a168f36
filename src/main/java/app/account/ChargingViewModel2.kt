/*
 * Marks the owner's badge state as refreshing and then collects allBadgesMapper to completion,
 * discarding every value.
 */
package app.account

import app.action3.FlowHelper
import kotlinx.coroutines.flow.collect

class ChargingViewModel2(
    private val owner: AllBadgesViewModel
) {

    suspend fun run() {
        val mapper = owner.allBadgesMapper
        // The owner's state must be a BadgeFilterState, or this cast throws before anything is
        // set.
        val copy = (owner.state as BadgeFilterState).copy(isRefreshing = true)
        owner.setState(copy)

        // Runs the source flow to completion
        FlowHelper.asFlow(mapper).collect()
    }
}
