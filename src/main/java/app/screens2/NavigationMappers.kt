/*
 * Navigation and UI mapping helpers. They convert destinations, route names and deep link strings
 * into ActionKind values, sum dimension resources in dp, and turn parking messages into
 * ParkingFinishedStateValues. A Glance padding helper and its Dp wrapper close the file. Each
 * function is stateless and works only on its arguments.
 */
@file:JvmName("NavigationMappers")

package app.screens2

import android.content.res.Resources
import app.congratulations.CongratulationsDestination
import app.deliveredhome.DeliveredHomeDestination
import app.garage.GarageDestination
import app.logging.messages.logMessage
import app.logging.tags.tagOf
import app.logging.writeLog
import app.orderedhome.OrderedHomeDestination
import app.orderstatus.VehicleOrderStatusDestination
import app.parking.message.EngineStatus
import app.parking.message.HighPrioMessageExtended
import app.parking.message.NormalPrioManeuverInfoMessage
import app.parking.message.StateSnapshot
import app.analytics3.ActionKind
import app.vehicle.events2.ParkingFinishedStateValues
import app.vehicle.ui2.Destination
import app.vehicle.ui2.HomeDestination
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.compose.ui.unit.Dp
import cz.beldavik.prinenix.library.deeplink.model.DeepLink
import cz.beldavik.prinenix.library.deeplink.model.Link

/**
 * getDimension returns pixels, and dividing by density gives dp. For example, a 16dp resource at
 * density 2.0 is 32px, and 32 / 2 = 16. An empty list returns 0.
 */
fun List<Int>.sumDimensionsInDp(resources: Resources): Float {
    var total = 0f
    for (resourceId in this) {
        total += resources.getDimension(resourceId) / resources.displayMetrics.density
    }
    return total
}

/**
 * All three home destination types map to Home. Any other type is logged and yields null rather
 * than throwing.
 */
fun Destination.asRoute(): ActionKind? {
    return when (this) {
        is DeliveredHomeDestination, is HomeDestination, is OrderedHomeDestination -> ActionKind.Home
        is GarageDestination -> ActionKind.Garage
        is VehicleOrderStatusDestination -> ActionKind.VehicleOrderStatusDetail
        is CongratulationsDestination -> ActionKind.OrderedVehicleCongratulations
        else -> {
            writeLog(
                "*MS:" + tagOf(this),
                4,
                logMessage("Destination $this cant be casted as Route"),
            )

            null
        }
    }
}

/**
 * Scans entries in declaration order and returns the first whose route equals the name, or null
 * when none does.
 */
inline fun findRouteByName(routeName: String?): ActionKind? {
    return ActionKind.entries.firstOrNull { it.route == routeName }
}

fun String.asRouteOrNull(): ActionKind? {
    // Only the part before the first "?" is matched, so query parameters are ignored. For example,
    // "x?id=1" is matched as "x", and a string with no "?" is matched whole. Matching depends on
    // Link equality.
    return when (Link(this.substringBefore("?"))) {
        DeepLink.Application.link,
        DeepLink.DeliveredHome.link,
        DeepLink.OrderedHome.link,
        -> ActionKind.Home
        DeepLink.SolbeVo.link -> ActionKind.SolbeVo
        DeepLink.AuxiliaryHeater.link -> ActionKind.BelroZo
        DeepLink.Battery.link -> ActionKind.BatteryCharging
        DeepLink.BatterySettings.link -> ActionKind.ChargingSettings
        DeepLink.BugReport.link -> ActionKind.BugReport
        // CareAndInsurance and Subscriptions both resolve to Subscriptions, just as BugReport and
        // Debugger both resolve to BugReport.
        DeepLink.CareAndInsurance.link -> ActionKind.Subscriptions
        DeepLink.BraveLin.link -> ActionKind.VehicleFeedback
        DeepLink.ChargingProfiles.link -> ActionKind.ChargingProfiles
        DeepLink.ClimateControl.link -> ActionKind.ClimateControl
        DeepLink.Congratulations.link -> ActionKind.OrderedVehicleCongratulations
        DeepLink.ContactInformation.link -> ActionKind.ContactDetails
        DeepLink.ContactUs.link -> ActionKind.ContactUs
        DeepLink.DepartureTimers.link -> ActionKind.DeparturePlanner
        DeepLink.EprivacyConsent.link -> ActionKind.EprivacyConsent
        DeepLink.GuestUserManagement.link -> ActionKind.GuestUsers
        DeepLink.HealthScan.link -> ActionKind.HealthScanDashboard
        DeepLink.Inspect.link -> ActionKind.DeliveredInspect
        DeepLink.LocationAccess.link -> ActionKind.LocationAccessConsent
        DeepLink.LoyaltyProgram.link -> ActionKind.LoyaltyProgram
        DeepLink.LoyaltyProgramChallengeFailed.link -> ActionKind.LoyaltyProgramChallengeFailed
        DeepLink.LoyaltyProgramChallengeCompleted.link -> ActionKind.LoyaltyProgramCompletedChallenge
        DeepLink.Maps.link -> ActionKind.Maps
        DeepLink.MessageCenter.link -> ActionKind.MessageCenter
        DeepLink.NotificationSettings.link -> ActionKind.NotificationSettings
        DeepLink.PayToFuelDisclaimer.link -> ActionKind.PayToFuelDisclaimer
        DeepLink.PayToFuelSummary.link -> ActionKind.PayToFuelSummary
        DeepLink.PayToFuelSummaryError.link -> ActionKind.PayToFuelSummaryError
        DeepLink.ServicePartner.link -> ActionKind.ServiceDashboard
        DeepLink.Settings.link -> ActionKind.Settings
        DeepLink.ThirdPartyOffers.link -> ActionKind.ThirdPartyOffersConsent
        DeepLink.Subscriptions.link -> ActionKind.Subscriptions
        DeepLink.VehicleServicesBackup.link -> ActionKind.VehicleServicesBackup
        DeepLink.VehicleStatus.link -> ActionKind.VehicleStatus
        DeepLink.QrScan.link -> ActionKind.EnrollmentVinInput
        DeepLink.Logout.link -> ActionKind.Logout
        DeepLink.Debugger.link -> ActionKind.BugReport
        else -> null
    }
}

/**
 * A missing engine or handbrake status counts as false, not unknown.
 */
fun toParkingUiState(
    highPrioMessage: HighPrioMessageExtended,
    maneuverInfoMessage: NormalPrioManeuverInfoMessage,
): ParkingFinishedStateValues =
    ParkingFinishedStateValues(
        engineTurnedOff = highPrioMessage.engineStatus?.let { it == EngineStatus.NOT_RUNNING } ?: false,
        openDoorsOrFlaps = maneuverInfoMessage.isAnyDoorOpen,
        unlockedDoors =
        if (!maneuverInfoMessage.isAnyDoorOpen) {
            // With all doors closed, the doors count as unlocked only when neither internal nor
            // external central locking is active.
            !(maneuverInfoMessage.isCentralLockingInternalActive || maneuverInfoMessage.isCentralLockingExternalActive)
        } else {
            // Any open door or flap always reports the doors as unlocked, whatever the locking
            // state.
            true
        },
        handbrakeActive = highPrioMessage.handbrakeStatus?.let { it == StateSnapshot.PARKING_ACTIVE } ?: false,
    )

/**
 * Bottom padding is fixed at 0, and each float is taken directly as a dp value.
 */
fun GlanceModifier.padding(start: Float = 0f, top: Float = 0f, end: Float = 0f): GlanceModifier {
    val bottom = 0f
    return padding(paddingOf(start), paddingOf(top), paddingOf(end), paddingOf(bottom))
}

/**
 * Wraps the raw number with no unit conversion, so callers must already pass dp.
 */
fun paddingOf(value: Float): Dp = Dp(value)
