/*
 * Collects the owner's categoryMapper as a flow into a ParkingMapCollector bound to the owner with
 * code 26.
 */
package app.account

import app.action3.FlowHelper
import app.mapplaces.flow.ParkingMapCollector

class SectionCollector(
    private val owner: BadgeCategoryViewModel
) {

    suspend fun run() {
        val mapper = owner.categoryMapper
        FlowHelper.asFlow(mapper).collect(ParkingMapCollector(owner, 26))
    }
}
