/*
 * Answers whether the departure-timers capability is available: the fetched capabilities, possibly
 * null, are checked for that capability without flags. fetch ignores its Unit parameter and
 * delegates to loadTimers.
 */
package app.departures

import app.account2.UserNameFetcher
import app.usecase.SuspendUseCase
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.ui10.hasCapabilityWithoutFlags

class DepartureTimersSource(
    private val source: UserNameFetcher,
) : SuspendUseCase<Unit, Boolean> {
    override suspend fun fetch(param: Unit): Boolean {
        return loadTimers()
    }

    suspend fun loadTimers(): Boolean {
        val capabilities: Capabilities? = source.fetchName()
        return capabilities.hasCapabilityWithoutFlags(CapabilityId.DepartureTimers)
    }
}
