/*
 * Runs one parameterless view-model action picked by a case index. ActionFunction is a function
 * reference whose receiver is the bound view model. invoke casts that receiver to the type the
 * chosen case expects, then does one of three things: emits a one-shot event through FlowHelper,
 * replaces the state with a modified copy, or launches a coroutine in the view model's scope. The
 * index and the receiver type must match, or the cast throws ClassCastException.
 */
package app.compose5

import kotlin.jvm.internal.FunctionReferenceImpl
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.biometric.FilterLoadCoroutine
import app.biometric.FilterViewModel
import app.consent.ConsentLoadCoroutine
import app.consent.ConsentViewModel
import app.fab.ScreenViewModel as FabScreenViewModel
import app.feature.report.SaveSelectedVehicleCoroutine
import app.feature.report.TripStatisticsViewModel
import app.flags3.Navigator
import app.flow15.StatisticsRequestKey
import app.map.search.ClearSearchCoroutine
import app.map.search.MapViewModel
import app.map.search.SearchViewModel
import app.map.search.ToggleSpeechJob
import app.screens2.withMinimumLoading
import app.tracking.AnalyticsTracker
import app.viewmodel6.AwaitAndCollectSuspend
import app.viewmodel6.CheckoutViewModel
import app.viewmodel6.ClearSelectionCoroutine
import app.viewmodel6.CollectFlowSuspend
import app.viewmodel6.ScreenViewModel
import app.viewmodel6.SessionViewModel
import app.viewmodel6.SettingsViewModel
import app.viewmodel6.StatisticsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** Bound view-model action reference; [caseIndex] selects which action runs on the bound receiver. */
class ActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Each call runs exactly one branch and returns nothing. No state is kept here, so every
     * effect lands on the receiver's state, events, scope or navigator.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> FlowHelper.emitEvent((receiver as TripStatisticsViewModel).closeEvent)
            1 -> {
                val viewModel = receiver as TripStatisticsViewModel
                // This is a positional copy: the state's first two constructor properties become
                // null and the next two become false, in the order the state class declares them.
                viewModel.updateState(viewModel.currentState().copy(null, null, false, false))
            }

            2 -> {
                val viewModel = receiver as TripStatisticsViewModel
                // The save runs in viewModelScope, so it is cancelled with the view model, and
                // invoke returns before it finishes.
                viewModel.viewModelScope.launch(block = SaveSelectedVehicleCoroutine(viewModel, null))
            }

            3 -> FlowHelper.emitEvent((receiver as MapViewModel).searchEvent)
            4 -> FlowHelper.emitEvent((receiver as MapViewModel).locationEvent)
            5 -> FlowHelper.emitEvent((receiver as MapViewModel).closeEvent)
            6 -> FlowHelper.emitEvent((receiver as MapViewModel).filterEvent)

            7 -> {
                val viewModel = receiver as MapViewModel
                // Tracking happens before the clear is launched, so it is recorded even if that
                // coroutine never completes.
                AnalyticsTracker.track(viewModel, ActionKind(2))
                viewModel.viewModelScope.launch(block = ClearSearchCoroutine(viewModel, null))
            }

            8 -> FlowHelper.emitEvent((receiver as MapViewModel).listEvent)
            9 -> {
                val viewModel = receiver as SearchViewModel
                viewModel.viewModelScope.launch(block = ToggleSpeechJob(viewModel, null))
            }

            10 -> FlowHelper.emitEvent((receiver as CheckoutViewModel).closeEvent)
            11 -> {
                val viewModel = receiver as CheckoutViewModel
                viewModel.updateState(viewModel.currentState().copy(isDialogVisible = true))
            }

            12 -> {
                val viewModel = receiver as CheckoutViewModel
                viewModel.updateState(viewModel.currentState().copy(isDialogVisible = false))
            }

            13 -> {
                val viewModel = receiver as CheckoutViewModel
                // On the start screen the whole screen closes. Otherwise the state's first
                // constructor property is set to null and the screen stays open.
                if (viewModel.currentState().isStartScreen) {
                    FlowHelper.emitEvent(viewModel.closeEvent)
                } else {
                    viewModel.updateState(viewModel.currentState().copy(null))
                }
            }

            14 -> FlowHelper.emitEvent((receiver as ScreenViewModel).closeEvent)
            15 -> {
                val viewModel = receiver as ScreenViewModel
                val fuelType = viewModel.currentState().fuelType
                // With no fuel type selected nothing is launched. Otherwise two coroutines start
                // independently and may finish in either order.
                if (fuelType != null) {
                    viewModel.viewModelScope.launch(block = CollectFlowSuspend(viewModel, fuelType, null))
                    viewModel.viewModelScope.launch(block = AwaitAndCollectSuspend(viewModel, null))
                }
            }

            16 -> {
                val viewModel = receiver as ScreenViewModel
                viewModel.updateState(viewModel.currentState().copy(dialog = null))
            }

            17 -> {
                val viewModel = receiver as SessionViewModel
                // The cast throws if the holder does not currently hold a Navigator instance.
                val navigator = viewModel.navigatorHolder.navigator as Navigator
                navigator.navigate(ActionKind.RemoteTripStatisticsDetail)
            }

            18 -> FlowHelper.emitEvent((receiver as SettingsViewModel).closeEvent)
            19 -> FlowHelper.emitEvent((receiver as StatisticsViewModel).closeEvent)
            20 -> {
                val viewModel = receiver as StatisticsViewModel
                // Cancelling the stored job first stops the earlier statistics collection before a
                // new one replaces it in job.
                viewModel.job?.cancel(null)
                // The request key combines the selected interval's period, the selected offset and
                // a true flag, so changing either selection yields a different key.
                val request = StatisticsRequestKey(viewModel.currentState().selectedInterval.period, viewModel.currentState().selectedOffset, true)
                val flow = viewModel.statisticsRepository.getStatistics(request)
                // Every value from the wrapped flow passes through ClearSelectionCoroutine. The
                // Job returned by launchIn is stored so the next refresh can cancel it.
                viewModel.job = withMinimumLoading(flow.onEach(ClearSelectionCoroutine(viewModel, null))).launchIn(viewModel.viewModelScope)
                // The old list and error are cleared right after the launch, so stale statistics
                // are not kept while the new request runs.
                viewModel.updateState(viewModel.currentState().copy(tripStatistics = emptyList(), error = null))
            }

            21 -> {
                val viewModel = receiver as ConsentViewModel
                viewModel.viewModelScope.launch(block = ConsentLoadCoroutine(viewModel, null))
            }

            22 -> FlowHelper.emitEvent((receiver as ConsentViewModel).closeEvent)
            23 -> {
                val viewModel = receiver as ConsentViewModel
                // This writes the advertisement preference directly instead of going through
                // updateState, so the screen state is not replaced.
                viewModel.advertisement.preference.enabled = false
            }

            24 -> {
                val viewModel = receiver as ConsentViewModel
                viewModel.advertisement.preference.enabled = true
            }

            25 -> {
                val viewModel = receiver as FabScreenViewModel
                AnalyticsTracker.track(viewModel, ActionKind(15))
                FlowHelper.emitEvent(viewModel.closeEvent)
            }

            26 -> {
                val viewModel = receiver as FabScreenViewModel
                // isExpanded is cleared before actionEvent is emitted, so observers of the event
                // find the collapsed state already set.
                viewModel.updateState(viewModel.currentState().copy(isExpanded = false))
                FlowHelper.emitEvent(viewModel.actionEvent)
            }

            27 -> {
                val viewModel = receiver as FabScreenViewModel
                viewModel.updateState(viewModel.currentState().copy(isExpanded = false))
            }

            28 -> {
                val viewModel = receiver as FilterViewModel
                viewModel.viewModelScope.launch(block = FilterLoadCoroutine(viewModel, null))
            }

            else -> {
                // Any index not matched above lands here, including 29 and any negative or larger
                // value. It sets the state's first constructor property to true.
                val viewModel = receiver as FilterViewModel
                viewModel.updateState(viewModel.currentState().copy(true))
            }
        }
    }
}
