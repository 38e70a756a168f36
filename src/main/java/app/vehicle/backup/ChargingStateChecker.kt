/*
 * Reports whether a low battery blocks the charging or air-conditioning capabilities.
 */
package app.vehicle.backup

import app.account2.UserNameFetcher
import app.session3.SuspendProducer
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId

class ChargingStateChecker(private val fetcher: UserNameFetcher) : SuspendProducer<Unit, Boolean> {
	/**
	 * The result is true only if at least one charging or air-conditioning capability carries
	 * InsufficientBatteryLevel. A null fetch result, or no such capability, yields null, and null
	 * == true is false.
	 */
	override suspend operator fun invoke(input: Unit): Boolean = fetcher.fetchName()
		?.capabilities
		?.filter { it.id == CapabilityId.Charging || it.id == CapabilityId.AirConditioning }
		?.takeUnless { it.isEmpty() }
		?.any { CapabilityFlag.InsufficientBatteryLevel in it.statuses } == true

	/** [invoke] under the name its resume frame (BackupContinuation) calls. */
	suspend fun isBatteryBlockingCharge(): Boolean = invoke(Unit)
}
