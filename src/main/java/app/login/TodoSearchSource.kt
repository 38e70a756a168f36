/*
 * Fetches the ordered to-do list for one vehicle through an API loaded from the repository's
 * converter.
 */
package app.login

import cz.prinenix.api.bff.v1.VehicleInformationApi

class TodoSearchSource(private val repository: TokenPair, private val vehicleId: String) {
    suspend operator fun invoke() = with(repository) {
        val api = converter.loadNext<VehicleInformationApi>()
        api.getOrderedVehicleTodoList(vehicleId)
    }
}
