/*
 * Answers whether the charging profiles capability is present. Each handle call fetches the
 * capabilities again through the source's fetchName() and checks them for
 * CapabilityId.ChargingProfiles.
 */
package charging

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

class ChargingProfilesLoader(
    val source: UserNameFetcher,
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(input: Unit): Boolean = loadChargingProfiles()

    suspend fun loadChargingProfiles(): Boolean {
        val capabilities = source.fetchName()
        return capabilities.hasCapability(CapabilityId.ChargingProfiles)
    }
}
