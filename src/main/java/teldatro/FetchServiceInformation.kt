/*
 * Requests service information for the vehicle with this vin from the loader's API.
 */
package teldatro

class FetchServiceInformation(
    private val repository: ResultStore,
    private val vin: String,
) {
    suspend operator fun invoke() =
        repository.loader.getApi().getVehicleServiceInformation(vin)
}
