/*
 * Answers feature and availability queries keyed by an ActionKind, routing each one to an injected
 * checker or loader. dispatch is the single switch. The availability kinds for charging programs,
 * departure timers and energy data all share programAvailability, and a null or unlisted kind
 * yields true. BearerToken is answered here by hasVehicleAccess, which needs a loaded user and a
 * successfully loaded vehicle in an accepted state.
 */
package app.deeplink5

import app.action3.SuspendHandler
import aircon.AirConditionCheck
import app.analytics3.ActionKind
import app.departures.DepartureTimersSource
import app.flow3.SuccessResult
import app.flow6.ReadyChecker
import app.flow6.VehicleDealerLoader
import app.loyalty.ProgramAvailabilityCheck
import app.notification.RatingLoader
import app.search.UserLoader
import app.subscriptions.flow.SubscriptionEligibilityCheck
import app.vehicle.backup.FeatureEnabledChecker
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.VehicleState
import charging.ChargingProfilesLoader
import charging.ChargingStateLoader

class ApiHeaders internal constructor(
    private val vehicleDealerLoader: VehicleDealerLoader,
    private val subscriptionEligibility: SubscriptionEligibilityCheck,
    private val chargingState: ChargingStateLoader,
    private val chargingProfiles: ChargingProfilesLoader,
    private val departureTimers: DepartureTimersSource,
    private val userLoader: UserLoader,
    private val featureEnabled: FeatureEnabledChecker,
    private val ratingLoader: RatingLoader,
    private val programAvailability: ProgramAvailabilityCheck,
    private val airCondition: AirConditionCheck,
    private val readyChecker: ReadyChecker
) : SuspendHandler<ActionKind?, Any> {

    override suspend fun handle(actionKind: ActionKind?) = dispatch(actionKind)

    /** The Java form its continuation resumes: the vehicle access check. */
    suspend fun refresh(): Boolean = hasVehicleAccess()

    /**
     * The branches return different types, so the result is Any and callers must know which kind
     * they asked for; for example, ChargingState yields whatever chargingState returns, while an
     * unlisted kind yields true.
     */
    private suspend fun dispatch(actionKind: ActionKind?) =
        when (actionKind) {
            ActionKind.AppFeature -> featureEnabled(Unit)
            ActionKind.ApplicationReadyCheck -> readyChecker.handle(Unit)
            ActionKind.BearerToken -> hasVehicleAccess()
            ActionKind.ChargingProgramAvailability,
            ActionKind.DepartureTimerAvailability,
            ActionKind.EnergyDataAvailability -> programAvailability.handle(Unit)
            ActionKind.QuadaRia -> chargingProfiles.handle(Unit)
            ActionKind.ChargingState -> chargingState.handle(Unit)
            ActionKind.DepartureTimerNavigation -> departureTimers.fetch(Unit)
            ActionKind.AppRatingConfirmed -> ratingLoader.handle(Unit)
            ActionKind.SubscriptionEligibility -> subscriptionEligibility.handle(Unit)
            ActionKind.AirConditioningAvailability -> airCondition.handle(Unit)
            else -> true
        }

    /**
     * Stops at the first failed step, so loadVehicle is never called when the user check fails.
     * Example: a user and a loaded vehicle whose state is neither Activated nor
     * PrimaryUserUnknownToVehicle gives false.
     */
    private suspend fun hasVehicleAccess(): Boolean {
        // fetchUser's result is read as a Boolean; false ends the check.
        if (!(userLoader.fetchUser() as Boolean)) return false

        val vd = vehicleDealerLoader.loadVehicle()
        // Any result that is not a success counts as no access.
        if ( vd !is SuccessResult<*> ) return false

        val vehicle = vd.value as DeliveredVehicle
        return vehicle.state == VehicleState.Activated ||
            vehicle.state == VehicleState.PrimaryUserUnknownToVehicle
    }
}
