/*
 * Collects the owner's overviewRepository as a flow into a DispatchingCollector bound to the owner
 * with code 17.
 */
package app.account

import app.action3.FlowHelper
import app.poi.DispatchingCollector

class RewardsCollector(
    private val owner: BadgeOverviewViewModel
) {

    suspend fun run() {
        val overviewRepository = owner.overviewRepository
        FlowHelper.asFlow(overviewRepository).collect(DispatchingCollector(owner, 17))
    }
}
