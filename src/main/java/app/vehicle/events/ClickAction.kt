/*
 * Packs many small callbacks into one Function0 object. Each instance holds a numeric kind, a
 * receiver and an argument, and invoke() picks a branch by kind and casts both values to the types
 * that branch expects. Most branches treat the receiver as an event callback and the argument as
 * its data, often wrapping one field of the argument in an event object first. A few branches act
 * on a job, view model, scope or popup holder instead. A kind paired with the wrong value types
 * fails with a ClassCastException when invoked, not when constructed.
 */
package app.vehicle.events

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.animation2.DateRangeState
import app.chargehistory.detail.PublicWelviViaDetailUiState
import app.zendavo.addcard.AddZendaVoUiState
import app.zendavo.addcard.OnPairWithSubscriptionUpdate
import app.welvivia.detail.QuavoMexDetailUiState
import app.welvivia.detail.OnCopyToClipboard
import app.climate4.AirConditionerViewModel
import app.climate4.ClimateScreenState2
import app.climate4.PlanCard
import app.climate4.PlanEditViewModel
import app.contact.DealerItem
import app.contact.HeaderSpec
import country.selection.Form
import country.selection.OnSecondaryClick
import app.emitter.OperationRequest
import app.events2.OnItemClicked
import app.events2.Session
import app.fuel.ParkingSpaceOption
import app.historyfilter.FilterItemSelection
import app.historyfilter.OnFilterItemSelected
import app.invoices.Invoice
import app.invoices.OnInvoiceClick
import app.license.ServiceLicense
import app.license.SubServiceData
import locale.Language
import app.oncejob.runOnceJob
import app.pairing.producerDoneLambda
import app.payment.OnPaymentTypeSelected
import app.payment.PaymentProvider
import app.payment.viewmodel.ServiceRow
import app.permission3.PairingViewModel
import app.lanvezo.overview2.OnUpsellClick
import app.lanvezo.overview2.UpsellItem
import app.popup.PopupHolder
import app.popup.PopupKey
import app.screen.OnScreenSessionClick
import app.screen.ScreenSessionItem
import app.selection.DriveState
import app.session4.StateSink
import app.testdrive.TestDriveConsent
import app.time.TimeRange
import app.util.findActivity
import app.util.withOperation
import com.google.maps.android.clustering.ClusterItem
import heatmap.ClusterManager
import app.itemlist.ClusterRenderer
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Message
import app.chargehistory.detail.OnCopyToClipboard as OnCopyToClipboardDetail

/**
 * ************************************************************************* ACTION HANDLING
 * *************************************************************************
 *
 * Runs one of several small callbacks, selected by [kind], with [receiver] and [argument].
 */

class ClickAction(
    val kind: Int,
    val receiver:
    Any?,
    val argument:
    Any?
) : Function0<Any?> {

    /**
     * Kind 0 is the only branch that returns its own value, a log string. Every other branch falls
     * through to the final return of Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Builds the log text for ConnectionDelegate.onConnectionReceived, which calls this
            // and converts the result with toString().
            0 -> return "onConnectionReceived(): connection = ${receiver as Vehicle.Connection}, message = ${argument as Message}"
            // Sends the opposite of the current pairWithSubscription flag, so each click toggles
            // it: true is sent as false.
            1 -> {
                (argument as AddZendaVoUiState).pairWithSubscription.let { shouldPair ->
                    @Suppress("UNCHECKED_CAST")
                    val cmd = receiver as (OnPairWithSubscriptionUpdate) -> Unit
                    cmd(
                        OnPairWithSubscriptionUpdate(
                            shouldPair = !shouldPair
                        )
                    )
                }
            }
            // Passes the argument through unchanged; only the casts are done here.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (SubServiceData) -> Unit
                cmd(argument as SubServiceData)
            }
            // Forwards only the service held by the row, not the row itself.
            3 -> {
                (argument as ServiceRow).service.let { svc ->
                    @Suppress("UNCHECKED_CAST")
                    val cmd = receiver as (ServiceLicense) -> Unit
                    cmd(svc)
                }
            }
            // Copies the charging session id of the detail state through the copy-to-clipboard
            // event.
            4 -> {
                (argument as QuavoMexDetailUiState).chargingSessionId.let { id ->
                    @Suppress("UNCHECKED_CAST")
                    val cmd = receiver as (OnCopyToClipboard) -> Unit
                    cmd(OnCopyToClipboard(id))
                }
            }
            // Wraps the selected filter item in a selection event.
            5 -> {
                (argument as FilterItemSelection).item.let { item ->
                    @Suppress("UNCHECKED_CAST")
                    val cmd = receiver as (OnFilterItemSelected) -> Unit
                    cmd(OnFilterItemSelected(item = item))
                }
            }
            // Reports the clicked session by its id only.
            6 -> {
                (argument as Session).sessionId.let { id ->
                    @Suppress("UNCHECKED_CAST")
                    val cmd = receiver as (OnItemClicked) -> Unit
                    cmd(OnItemClicked(id))
                }
            }
            // Cancels the job before removing its view, so the job is stopped before the view
            // leaves its container.
            7 -> {
                val endpoint = receiver as Job

                val stateSink = argument as StateSink
                endpoint.cancel(null)
                stateSink.container.removeView(stateSink.view)
            }

            // The flag is set on the calling thread right after launch() returns, so a second
            // invoke on that thread does not launch again even if the first job has not started
            // yet.
            8 -> {
                // Launches the job only once; the flag records that it was started.
                val move = receiver as Ref.BooleanRef

                if (!move.element) {
                    val baseJob = argument as CoroutineScope
                    // The job gets both the scope and the flag.
                    baseJob.launch { runOnceJob(baseJob, move) }
                    move.element = true
                }
            }
            // Passes the chosen language straight to the callback.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (Language) -> Unit
                cmd(argument as Language)
            }
            // Same as kind 4, but for the public charging detail state and its own copy event
            // type.
            10 -> {
                (argument as PublicWelviViaDetailUiState).sessionId.let { id ->
                    @Suppress("UNCHECKED_CAST")
                    val cmd = receiver as (OnCopyToClipboardDetail) -> Unit
                    cmd(OnCopyToClipboardDetail(id))
                }
            }
            // Reports the clicked screen session by its id.
            11 -> {
                (argument as ScreenSessionItem).id.let { id ->
                    @Suppress("UNCHECKED_CAST")
                    val cmd = receiver as (OnScreenSessionClick) -> Unit
                    cmd(OnScreenSessionClick(id))
                }
            }
            // Passes the drive state straight through.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (DriveState) -> Unit
                cmd(argument as DriveState)
            }

            // Reads the current state and writes back a copy with the requested operation applied.
            // The read and the write are separate calls on the view model, so no lock covers them.
            13 -> {
                val vm = receiver as PlanEditViewModel
                // Throws ClassCastException if the view model's current state is not a
                // ClimateScreenState2.
                val current = vm.currentState() as ClimateScreenState2
                (argument as OperationRequest).operation.let { op ->
                    vm.updateState(current.withOperation(vm.stringResource, op))
                }
            }

            // The sync runs in the view model's scope, so it is cancelled when that view model is
            // cleared; invoke returns before it finishes.
            14 -> {
                val vm = receiver as AirConditionerViewModel
                val scope = vm.viewModelScope
                val op = (argument as OperationRequest)
                scope.launch { op.plugStatusSync(vm, op) }
            }

            // Adds the hours and minutes of the range into one Duration. Example: 1 hour 30
            // minutes gives 90 minutes.
            15 -> {
                val range = argument as TimeRange
                val duration = range.hours.toDuration(DurationUnit.HOURS) +
                    range.minutes.toDuration(DurationUnit.MINUTES)

                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (Duration) -> Unit
                cmd(duration)
            }

            // Passes the selected parking space option through.
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (ParkingSpaceOption) -> Unit
                cmd(argument as ParkingSpaceOption)
            }

            // Passes the consent value through.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (TestDriveConsent) -> Unit
                cmd(argument as TestDriveConsent)
            }

            // Passes the clicked dealer through.
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (DealerItem) -> Unit
                cmd(argument as DealerItem)
            }
            // Passes the header spec through.
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (HeaderSpec) -> Unit
                cmd(argument as HeaderSpec)
            }

            // Forwards only the form's action, wrapped in a secondary-click event.
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (OnSecondaryClick) -> Unit
                cmd(OnSecondaryClick((argument as Form).action))
            }

            // The plan card id is a nullable Long, and null is passed on as it is.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (Long?) -> Unit
                cmd((argument as PlanCard).id)
            }

            // Both dates must be set: a null start or end throws a NullPointerException before the
            // callback runs.
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (Long, Long) -> Unit
                val dateRange = argument as DateRangeState
                cmd(dateRange.startDateMillis!!, dateRange.endDateMillis!!)
            }

            // Clears the active popup only if it is the one this key names, so closing a stale
            // popup does not hide a newer one.
            23 -> {
                val holder = receiver as PopupHolder
                (argument as PopupKey).let { key ->
                    if (holder.activePopup.value == key) {
                        holder.activePopup.value = null
                    }
                }
            }

            // A null manager or null renderer leaves everything as it is. Setting the same
            // renderer again is also skipped.
            24 -> {
                // Swaps in the new renderer only when it differs from the current one.
                @Suppress("UNCHECKED_CAST")
                val clusterManager = receiver as ClusterManager<ClusterItem>?
                val oldRenderer = clusterManager?.renderer

                @Suppress("UNCHECKED_CAST")
                val renderer = argument as ClusterRenderer<ClusterItem>?
                if (oldRenderer != renderer && clusterManager != null && renderer != null) {
                    clusterManager.renderer = renderer
                }
            }

            // Reports the clicked invoice by its id.
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (OnInvoiceClick) -> Unit
                cmd(OnInvoiceClick((argument as Invoice).id))
            }

            // Wraps the chosen payment provider in a selection event.
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (OnPaymentTypeSelected) -> Unit
                cmd(OnPaymentTypeSelected(argument as PaymentProvider))
            }

            // Throws ClassCastException if the context's activity is not an AppCompatActivity.
            // Pops the fragment back stack first, then clears the held state.
            27 -> {
                val activity =
                    (
                        receiver as Context
                        ).findActivity() as AppCompatActivity
                val fm = activity.supportFragmentManager
                fm.popBackStack()
                @Suppress("UNCHECKED_CAST")
                val handlerRef = argument as MutableState<Any?>
                handlerRef.value = null
            }

            // Starts two coroutines in different scopes. Their order and timing relative to each
            // other are not fixed.
            28 -> {
                val dashboardVm = receiver as CoroutineScope
                dashboardVm.launch { producerDoneLambda() }

                val pairingVm = argument as PairingViewModel
                pairingVm.viewModelScope.launch { pairingVm.checkPermissionsJob() }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (OnUpsellClick) -> Unit
                cmd(OnUpsellClick(argument as UpsellItem))
            }
        }
        return Unit
    }
}
