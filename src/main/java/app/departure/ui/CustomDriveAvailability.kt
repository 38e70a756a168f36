/*
 * Turns a bound function reference into one of many view-model actions, chosen by `type` and run
 * on the bound receiver. Each branch casts the receiver to the view model it expects, so the
 * pairing of `type` and receiver must match. The branches fall into a few kinds: clearing a field
 * by copying state, handing a member to `FlowHelper.send`, launching work in `viewModelScope`, and
 * stepping a stored temperature. Any `type` outside 0–28 takes the final branch.
 */
package app.departure.ui

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.charging.ui2.ChargeLimitSuspend
import app.charging.ui2.DepartureTimersViewModel
import app.charging.ui2.ForecastViewModel
import app.charging.ui2.ItemsViewModel
import app.charging.ui2.ReportErrorSuspend
import app.charging.ui2.ResultStateCollector
import app.charging.ui2.SaveSettingsSuspend
import app.charging.ui2.SettingsViewModel
import app.charging.ui2.TemperatureLabelViewModel
import app.charging.ui2.TemperatureViewModel
import app.charging.ui2.TimersUpdateCollector
import app.charging.ui2.ChargeLevelCollector
import app.dashboard.DashboardMode
import app.departures.DepartureParams
import app.dispatch5.DashboardViewModel
import app.screens2.EnvironmentUtils
import app.screens2.decrement
import app.screens2.increment
import app.state5.getState
import app.ui.session.SessionResetCoroutine
import app.ui.session.SessionStateCollector
import app.ui.session.SessionStore
import app.ui.session.SessionViewModel
import app.ui.wizard.WizardViewModel
import app.ui9.notifySilentLoading
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * The first six arguments go unchanged to `FunctionReferenceImpl`, and the bound receiver becomes
 * `receiver`. `type` alone chooses the branch in `invoke`, whatever name or signature the base was
 * given.
 */
class CustomDriveAvailability(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val type: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    // Each type runs one bound view-model action on the reference's receiver.
    override fun invoke() {
        // Nothing checks the receiver's class at construction, so a wrong pairing fails with a
        // `ClassCastException` only when `invoke` runs.
        when (type) {
            0    -> with(receiver as TemperatureViewModel) {
                // The refresh runs in `viewModelScope`, so `invoke` returns at once and the work
                // is cancelled along with the view model.
                viewModelScope.launch { refreshTemperature() }
            }
            1    -> { FlowHelper.send((receiver as TemperatureViewModel).alertSource) }
            2 -> with(receiver as DepartureTimersViewModel) {
                // Copying with `error = null` clears only the error and keeps every other state
                // field, and the other clearing branches work the same way.
                setState(getState().copy(error = null))
            }
            3    -> { FlowHelper.send((receiver as DepartureTimersViewModel).stringResources) }
            4 -> with(receiver as DepartureTimersViewModel) {
                // Stops are loaded with passed departures excluded, passed through
                // `TimersUpdateCollector`, `collectLatest` and `ChargeLevelCollector`, then
                // launched in `viewModelScope`. The returned job is not kept, so each call starts
                // another collection that lasts as long as the scope.
                Eu.I_2(
                    EnvironmentUtils.collectLatest(
                        Eu.K_2(
                            stopRepository.load(DepartureParams(showPassedDepartures = false)),
                            TimersUpdateCollector(this, null)
                        )
                    ),
                    ChargeLevelCollector(this, null, 1)
                ).launchIn(viewModelScope)
            }
            5    -> { FlowHelper.send((receiver as TemperatureLabelViewModel).label) }
            6 -> with(receiver as TemperatureLabelViewModel) { setState(getState().copy(error = null)) }
            7 -> with(receiver as TemperatureLabelViewModel) {
                // Reading the property into a local lets the null check cover the value that is
                // used. With no stored temperature, the call changes nothing.
                val lastTemperature = lastTemperature
                if (lastTemperature != null) {
                    val increased = increment(lastTemperature)
                    // The stored value is updated before the state, so repeated calls step from it
                    // rather than from the formatted gauge text; two increments from a stored
                    // value apply `increment` twice.
                    this.lastTemperature = increased
                    setState(getState().copy(gauge = formatTemperature(increased)))
                }
            }
            8 -> with(receiver as TemperatureLabelViewModel) {
                val lastTemperature = lastTemperature
                if (lastTemperature != null) {
                    val decreased = decrement(lastTemperature)
                    this.lastTemperature = decreased
                    setState(getState().copy(gauge = formatTemperature(decreased)))
                }
            }
            9 -> with(receiver as TemperatureLabelViewModel) {
                val lastTemperature = lastTemperature
                if (lastTemperature != null) {
                    // The forecast is requested only once a temperature exists, and its result is
                    // fed to `ResultStateCollector` in `viewModelScope`.
                    Eu.K_2(
                        forecastRepository.load(
                            lastTemperature
                        ),
                        ResultStateCollector(this, null), 4
                    ).launchIn(viewModelScope)
                }
            }
            10 -> with(receiver as ItemsViewModel) { setState(getState().copy(error = null)) }
            11 -> with(receiver as SettingsViewModel) {
                val selectedStop = selectedStop
                val stopId = selectedStop?.stopId
                // The report needs both the selected stop and its `stopId`, so a stop without an
                // id is skipped.
                if (selectedStop != null && stopId != null) {
                    viewModelScope.launch(block = ReportErrorSuspend(this, stopId, selectedStop, null))
                }
            }
            12 -> with(receiver as SettingsViewModel) {
                // For example, with `initialStop` A, `selectedStop` B and `isEditing` false, the
                // discard dialog opens. With the same stop, or while editing, editing is ended,
                // the dialog is hidden and `errorFlow` is sent.
                if (initialStop != selectedStop && !getState().isEditing) {
                    setState(getState().copy(isDiscardDialogVisible = true))
                } else {
                    if (getState().isEditing) {
                        notifySilentLoading { isEditing = false }
                    }
                    setState(getState().copy(isDiscardDialogVisible = false))
                    FlowHelper.send(errorFlow)
                }
            }
            13 -> with(receiver as SettingsViewModel) {
                selectedStop?.let {
                    // The charge-limit coroutine receives the selected stop, and nothing is
                    // launched when no stop is selected.
                    viewModelScope.launch(block = ChargeLimitSuspend(it, this, null))
                }
            }
            14 -> with(receiver as SettingsViewModel) {
                // This branch enters editing and hides the discard dialog, while type 16 leaves
                // editing with silent loading set before the save starts.
                notifySilentLoading { isSilentLoading = false; isEditing = true }
                setState(getState().copy(isDiscardDialogVisible = false))
            }
            15 -> with(receiver as SettingsViewModel) {
                setState(getState().copy(error = null))
            }
            16 -> with(receiver as SettingsViewModel) {
                notifySilentLoading { isSilentLoading = true; isEditing = false }
                // The flags are set before the save is launched, so the loading state is in place
                // before the coroutine runs.
                viewModelScope.launch(block = SaveSettingsSuspend(this, null))
            }
            17    -> { FlowHelper.send((receiver as ForecastViewModel).itemsFlow) }
            18    -> { FlowHelper.send((receiver as SessionStore).sessionFlow) }
            19    -> { FlowHelper.send((receiver as SessionViewModel).sessionFlow) }
            20 -> with(receiver as SessionViewModel) {
                // This branch has the same chain shape as type 4 but is fed from observing
                // `userSession`, with `SessionResetCoroutine` and `SessionStateCollector` in the
                // chain.
                Eu.I_2(
                    EnvironmentUtils.collectLatest(
                        Eu.K_2(
                            Eu.F_2.C(FlowHelper.observe(userSession), SessionResetCoroutine(null, this, 1)),
                            SessionStateCollector(this, null)
                        )
                    ),
                    ChargeLevelCollector(this, null, 2)
                ).launchIn(viewModelScope)
            }
            21 -> with(receiver as SessionViewModel) {
                setState(getState().copy(error = null))
            }
            22 -> with(receiver as WizardViewModel) {
                viewModelScope.launch { load() }
            }
            23    -> {
                // The value returned by sending `layout` must be a `DashboardMode`; ordinal 0
                // sends `fullscreen`, ordinal 1 sends `compact`, and any other ordinal throws.
                val dashboard = receiver as DashboardViewModel
                // Opens the screen that matches the current dashboard mode.
                when ((FlowHelper.send(dashboard.layout) as DashboardMode).ordinal) {
                    0    -> { FlowHelper.send(dashboard.fullscreen) }
                    1    -> { FlowHelper.send(dashboard.compact) }
                    else -> { throw NoWhenBranchMatchedException() }
                }
            }
            24 -> with(receiver as DashboardViewModel) {
                // Both dialog fields are cleared in a single copy, so one state update hides both.
                setState(getState().copy(confirmationDialog = null, isLogoutConfirmationVisible = false))
            }
            25    -> { FlowHelper.send((receiver as DashboardViewModel).navigator) }
            26 -> with(receiver as DashboardViewModel) { setState(getState().copy(error = null)) }
            27 -> with(receiver as DashboardViewModel) { setState(getState().copy(message = null)) }
            28    -> { FlowHelper.send((receiver as DashboardViewModel).session) }
            else   -> { FlowHelper.send((receiver as DashboardViewModel).messages) }
        }
    }
}
