/*
 * Executes the dialog holder's items flow, applies withMinimumLoading, and collects the result
 * with a ParkingMapCollector constructed with 27.
 */
package app.account

import app.action3.execute
import app.mapplaces.flow.ParkingMapCollector
import app.screens2.withMinimumLoading

class ObserveServiceRequestsLambda(
    private val viewModel: DialogHolder,
) {

    suspend fun run() {
        viewModel.itemsFlow.execute().withMinimumLoading()
            .collect(ParkingMapCollector(viewModel, 27))
    }
}
