/*
 * Collects the owner's rewardsSorter as a flow, passing every value to a DispatchingCollector
 * bound to the owner with code 18.
 */
package app.account

import app.action3.FlowHelper
import app.poi.DispatchingCollector

class BadgeCollector(private val owner: BadgeScreenViewModel) {

    suspend fun run() {
        val mapper = owner.rewardsSorter
        FlowHelper.asFlow(mapper).collect(DispatchingCollector(owner, 18))
    }
}
