/*
 * Removes the service partner from the vehicle with this vin through the loader's API.
 */
package teldatro

class DeleteServicePartner(
    private val repository: ResultStore,
    private val vin: String,
) {
    suspend operator fun invoke() = repository.loader.getApi().deleteServicePartnerFromVehicle(vin)
}
