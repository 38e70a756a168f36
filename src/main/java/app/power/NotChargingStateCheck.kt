/*
 * Reports whether the fetched capabilities have both ChargingMeb and MisuseProtection, the
 * second-priority case in ChargingDialogFlow.
 */
package app.power

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

/**
 * True when the fetched capabilities include both ChargingMeb and MisuseProtection.
 */
class NotChargingStateCheck(
    private val probe: UserNameFetcher
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(input: Unit): Boolean {
        return isNotCharging()
    }

    suspend fun isNotCharging(): Boolean {
        val capabilities = probe.fetchName()
        val hasMeb = capabilities.hasCapability(CapabilityId.ChargingMeb)
        val hasMisuse = capabilities.hasCapability(CapabilityId.MisuseProtection)
        // For example, MisuseProtection plus ChargingMeb give true, while MisuseProtection alone
        // or ChargingMeb alone give false.
        return hasMeb && hasMisuse
    }
}
