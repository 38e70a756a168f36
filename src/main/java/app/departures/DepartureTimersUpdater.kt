/*
 * Builds the departure-timers update flow and offers a check on the current vehicle profile.
 * invoke observes the repository facade for the update-departure-timers action, wraps those
 * results in a SwitchedFlow and passes them, with an ActionRouter bound to this updater, into a
 * combined flow.
 */
package app.departures

import app.collect.CombinedFlow2 as v0_2
import app.account2.UserProfileFetcher
import app.flow3.SuccessResult
import coupons.presentation.ActionRouter
import app.poi.SwitchedFlow
import app.action3.Producer
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.DeliveredVehicle
import departure.SettingsAction

class DepartureTimersUpdater(
    private val source: UserProfileFetcher,
    private val flags: DepartureRepositoryFacade,
    private val saver: DepartureFlowUseCase,
) : Producer<Any?> {

    companion object {
        @JvmStatic
        suspend fun isDepartureSoon(updater: DepartureTimersUpdater): Boolean {
            val profile = (updater.source.fetchProfile() as? SuccessResult<*>)?.value as? DeliveredVehicle
            // True only for an Mbb device whose system model id starts with NE; a failed fetch or
            // a value that is not a vehicle gives false.
            return profile?.devicePlatform == DevicePlatform.Mbb && profile?.systemModelId?.startsWith("NE") == true
        }
    }

    override fun invoke(): Any? {
        val action = SettingsAction.UpdateDepartureTimers
        val results = flags.observe(action)
        val switched = SwitchedFlow(results, 13)
        val router = ActionRouter(this, 1)
        return v0_2(switched, this, router, 1)
    }
}
