/*
 * Packs many different deferred actions into one function object: a numeric kind picks the action,
 * and two untyped slots carry its inputs. Calling invoke casts first and second to the types that
 * kind expects and runs the action, so whoever builds an instance must pair each kind with
 * matching values or a ClassCastException is thrown at call time. What comes back depends on the
 * kind: Unit from callbacks, a message string, or a newly built object.
 */
package app.ble

import app.R
import app.poi.ChargingPoint
import app.poi.ChargingPointConnector
import app.poi.WebsiteState
import app.poi.ChargingPoint2
import app.poi.ConnectorGroupSingle
import app.subscription.SubscriptionViewModel
import app.securestorage.Accessibility
import app.booking2.ServiceBookingCardState
import app.booking2.BookingViewModel
import app.booking2.ServiceOperationItem
import app.flow.map.ControlViewModel
import app.backup.BackupItem
import app.backup.BackupFormState
import app.parking3.SortByItem
import app.parking3.SpeedOption
import app.sorting.SortBy
import app.viewmodel2.UrlLoader
import app.units.UnitType
import app.booking.model.ServiceData
import app.booking.model.ServiceDetail
import app.ui10.buildUnavailableSummary
import app.scope.ScopeHandler
import app.scope.ScopeResolver
import app.bravelin.FeedbackState
import app.feedback.FeedbackCategory
import app.charging.IoConfig
import app.navigation.navigate
import app.authmode.AuthModeChanged
import app.authmode.AuthModeState
import app.history.MessageItemState
import app.market.texts.AnalyticsEventSet
import app.analytics.booking.AnalyticsEventBooking1a
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.network.vpn.VpnAvailabilityCallback
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import media.HttpRequest
import firmware.ui.AutomaticUpdatesToggle
import firmware.ui.PelviLioState
import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import java.net.URL
import java.util.UUID
import technology.veltenor.cat.genx.protocol.data.LinkParameters
import technology.veltenor.cat.genx.services.ble.BLEMessageHandler

/**
 * Each instance is bound to one kind for its lifetime; kinds 0 to 28 have their own branch, and
 * every other value, negatives included, falls to the UnitType branch.
 */
class CallbackInvoker(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> BLEMessageHandler.g(first as LinkParameters.ResponseValues, second as BLEMessageHandler)
        1 -> BLEMessageHandler.a(first as ByteArray, second as BLEMessageHandler)
        2 -> BLEMessageHandler.d(first as LinkParameters.RequestValues, second as BLEMessageHandler)
        3 -> (first as ScopeHandler).action.invoke(second as ScopeResolver)
        // Sends the inverse of the current flag, so a state with automatic updates on produces a
        // toggle carrying false.
        4 -> (first as (AutomaticUpdatesToggle) -> Unit).invoke(AutomaticUpdatesToggle(!(second as PelviLioState).automaticUpdatesEnabled))
        // Passes true only while the feedback has not been sent.
        5 -> (first as (Boolean) -> Unit).invoke(!(second as FeedbackState).isSent)
        // Only builds the log text for a failed file name; nothing is written here.
        6 -> "fileNameForKey(): Failed to generate file name for key = ${first as String} / accessibility = ${second as Accessibility}"
        // Uses the name of the first charging point only; an empty list makes first() throw
        // NoSuchElementException.
        7 -> (first as (String) -> Unit).invoke((second as ChargingPointConnector).chargingPoints.first().name)
        8 -> (first as (String) -> Unit).invoke((second as ChargingPoint).name)
        9 -> (first as (IoConfig?) -> Unit).invoke((second as ConnectorGroupSingle).startChargingParams)
        10 -> (first as (IoConfig?) -> Unit).invoke((second as ChargingPoint2).startChargingParams)
        11 -> (first as (String?) -> Unit).invoke((second as WebsiteState).fullUrl)
        12 -> {
            // Navigates to the view model's action only when the check returns false; the branch
            // yields Unit either way.
            if (!(first as () -> Boolean).invoke()) {
                navigate((second as SubscriptionViewModel).action)
            }
            Unit
        }

        // Requests the opposite of the current isEnabled value.
        13 -> (first as (AuthModeChanged) -> Unit).invoke(AuthModeChanged(!(second as AuthModeState).isEnabled))
        14 -> (first as (FeedbackCategory) -> Unit).invoke(second as FeedbackCategory)
        15 -> (first as (Int) -> Unit).invoke((second as MessageItemState).id)
        // Converts meters to whole kilometres by truncation, e.g. 12345 m gives 12.345 and then
        // 12; a missing report, mileage or meters value gives 0.
        16 -> AnalyticsEventSet(
            serviceName = (first as ServiceDetail).detailId,
            mileageKm = (second as ServiceData).maintenanceReport?.mileage?.meters?.let { meters -> (meters / 1000.0).toInt() }
                ?: 0
        )

        17 -> AnalyticsEventBooking1a(
            category = (first as BookingViewModel).stringProvider.getString(R.string.google_analytics_category),
            label = second as String
        )

        18 -> {
            val viewModel = first as ControlViewModel
            // Only SetClimatePlans requests rebuild the unavailable summary; any other operation
            // leaves the view model state untouched.
            if ((second as OperationRequest).operation == AcAction.SetClimatePlans) {
                viewModel.setState(
                    viewModel.currentState().copy(unavailableSummary = buildUnavailableSummary(viewModel.stringResource))
                )
            }
            Unit
        }

        // Hands back a new item with isSelected flipped, keeping its operation and display name.
        19 -> {
            val item = second as ServiceOperationItem
            (first as (ServiceOperationItem) -> Unit).invoke(
                ServiceOperationItem(
                    isSelected = !item.isSelected,
                    serviceOperation = item.serviceOperation,
                    displayName = item.displayName,
                )
            )
        }
        20 -> (first as (String) -> Unit).invoke((second as ServiceBookingCardState).id)
        // first is rendered through toString(), so a null first prints as null, while second must
        // be a URL.
        21 -> "${first.toString()} token auth url: ${second as URL}"
        22 -> (first as ConnectivityManager).unregisterNetworkCallback(second as VpnAvailabilityCallback)
        23 -> (first as (String) -> Unit).invoke((second as BackupFormState).backupName)
        24 -> (first as (String) -> Unit).invoke((second as BackupItem).id)
        25 -> (first as (SpeedOption) -> Unit).invoke(second as SpeedOption)
        26 -> (first as (SortBy) -> Unit).invoke((second as SortByItem).sortBy)
        // A null activity only skips the orientation change; navigation to the error reporter
        // still happens.
        27 -> {
            (first as Activity?)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            navigate((second as UrlLoader).errorReporter)
        }
        28 -> {
            val error = first as ErrorResult
            val reason = IllegalStateException("Unable to refresh access token while requesting ${(second as HttpRequest).url}")
            // Builds a new result from an IllegalStateException naming the request URL, the
            // original error, a random UUID, null and the current time in milliseconds; the
            // original type is kept only when its severity is above 1, so severity 1 or lower
            // becomes General.
            ErrorResult(
                reason,
                error,
                UUID.randomUUID().toString(),
                null,
                System.currentTimeMillis(),
                if (error.type.severity > 1) error.type else ErrorReason.General
            )
        }

        else -> (first as (UnitType) -> Unit).invoke(second as UnitType)
    }
}
