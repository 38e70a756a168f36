/*
 * Answers whether the capabilities returned by fetchName include BatterySupport, offering the same
 * suspend check through the SuspendHandler entry point and as a direct call.
 */
package app.power

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

/**
 * Checks whether the fetched capabilities include BatterySupport.
 */
class BatterySupportCheck(
    private val probe: UserNameFetcher
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(input: Unit): Boolean {
        return checkSupport()
    }

    suspend fun checkSupport(): Boolean {
        val capabilities = probe.fetchName()
        return capabilities.hasCapability(CapabilityId.BatterySupport)
    }
}
