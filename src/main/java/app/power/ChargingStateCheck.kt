/*
 * Reports whether the fetched capabilities have MisuseProtection without ChargingMeb, which
 * ChargingDialogFlow treats as its first-priority case.
 */
package app.power

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

/**
 * True when the fetched capabilities include MisuseProtection but not ChargingMeb.
 */
class ChargingStateCheck(
    private val probe: UserNameFetcher
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(input: Unit): Boolean {
        return isMisuseOnly()
    }

    suspend fun isMisuseOnly(): Boolean {
        val capabilities = probe.fetchName()
        val hasMeb = capabilities.hasCapability(CapabilityId.ChargingMeb)
        val hasMisuse = capabilities.hasCapability(CapabilityId.MisuseProtection)
        // For example, capabilities with only MisuseProtection give true, while MisuseProtection
        // plus ChargingMeb give false.
        return !hasMeb && hasMisuse
    }
}
