/*
 * Fetches the parking account payment summary from UserApi, which is loaded through the cache.
 */
package app.wiring

class ParkingPaymentSummaryCall(
    private val service: Dependencies,
    private val accountId: String?
) {
    suspend operator fun invoke() =
        service.cache.loadNext<cz.prinenix.api.bff.v1.UserApi>().getParkingAccountPaymentSummary(
            activeVehicleLicencePlate = accountId
        )
}
