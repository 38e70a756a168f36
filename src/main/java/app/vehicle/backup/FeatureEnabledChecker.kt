/*
 * Reports whether the VehicleServicesBackup capability is present and enabled on the fetched
 * result.
 */
package app.vehicle.backup

import app.account2.UserNameFetcher
import app.session3.SuspendProducer
import app.ui10.isCapabilityPresentAndEnabled
import app.vehicle.delivery.CapabilityId

class FeatureEnabledChecker(private val fetcher: UserNameFetcher) : SuspendProducer<Unit, Boolean> {
	/**
	 * The check is made afresh on each call and is not cached.
	 */
	override suspend operator fun invoke(input: Unit): Boolean =
		fetcher.fetchName().isCapabilityPresentAndEnabled(CapabilityId.VehicleServicesBackup)

	/** [invoke] under the name its resume frame (RestoreContinuation) calls. */
	suspend fun checkFeatureEnabled(): Boolean = invoke(Unit)
}
