/*
 * Reacts to ownership events by refreshing the user profile or showing a banner, depending on the
 * platform of the vehicle named in the event. The vin in the event data loads a delivered vehicle
 * through vehicleAccess, and that vehicle's platform picks one of two branches. Each branch either
 * refreshes the profile, emits a banner or does nothing.
 */
package app.deeplink5

import app.account2.SessionLoadAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.banner.BannerType
import app.enrollment2.CloseSessionAction
import app.enrollment2.EventEmitter
import app.events8.AsyncEvent
import app.nomination.NominationData as EventData
import app.flow6.DealerSyncRunner
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DevicePlatform

class ApiCoordinator(
    private val vehicleRepository: EventEmitter,
    private val userRepository: CloseSessionAction,
    private val profileRepository: DealerSyncRunner,
    private val vehicleAccess: SessionLoadAction
) : SuspendHandler<AsyncEvent<*>, Unit> {


    /** The event handling under the name its Java continuation resumes. */
    suspend fun handleEvent(event: AsyncEvent<*>) = handleOwnership(event)

    /** The profile refresh under the name its Java continuation resumes. */
    suspend fun observe() = refreshProfile()
    override suspend fun handle(event: AsyncEvent<*>) = handleOwnership(event)

    private suspend fun handleOwnership(event: AsyncEvent<*>) {

        // Null when the data is not EventData, has no vin, or the loaded vehicle is null; a null
        // platform takes the non-Wcar path below.
        val devicePlatform = (event.data as? EventData)?.vin
            ?.let { vin -> vehicleAccess.loadByKey(vin) as DeliveredVehicle? }
            ?.devicePlatform

        if (devicePlatform == DevicePlatform.Wcar) {
            when (event.name) {
                "profile-downloaded" -> refreshProfile()
                else -> profileLocation(event)
            }
            // Without this return, a Wcar "owner-verified" event would show the banner and then
            // also refresh the profile in the branch below.
            return
        }

        when (event.name) {
            "owner-verified" -> refreshProfile()
            else -> return
        }
    }

    private suspend fun profileLocation(event: AsyncEvent<*>) {
        when (event.name) {
            "owner-verified" -> vehicleRepository.emitEvent(BannerType.DownloadingUserProfile)
            else -> return
        }
    }

    /**
     * Runs profileRepository to completion first, then observes userRepository through FlowHelper.
     */
    private suspend fun refreshProfile() {
        profileRepository.run()
        FlowHelper.observe<Any>(userRepository)
    }
}
