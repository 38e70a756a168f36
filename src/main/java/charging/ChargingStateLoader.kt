/*
 * Answers whether charging is supported. Each handle call fetches the capabilities again through
 * fetchName() and checks them for CapabilityId.Charging.
 */
package charging

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

class ChargingStateLoader(
    val source: UserNameFetcher
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(input: Unit): Boolean = loadChargingState()

    suspend fun loadChargingState(): Boolean {
        val capabilities = source.fetchName()
        return capabilities.hasCapability(CapabilityId.Charging)
    }
}
