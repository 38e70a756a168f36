/*
 * A no-argument function reference bound to one view model; invoking it runs the one action that
 * kind selects. Every branch first casts receiver to the view model type it expects, so kind and
 * receiver must be created together: a mismatch throws ClassCastException. The branches either
 * call a stored callback, replace the view model's state with an edited copy, record a Tracking
 * event, or hand a coroutine object and d0_2.l(viewModel) to Bu.G_2.D. Any kind outside 0–28 runs
 * the else branch.
 */
package app.batterycharging

import androidx.lifecycle.d0_2
import app.callbacks.Callbacks
import app.charging.ChargeLimitSaveCoroutine
import app.charging4.ChargeLimitViewModel
import app.charging.ChargerDetailsViewModel
import app.charging.ChargerInfoViewModel
import app.charging.ChargerSettingsCoroutine
import app.charging.ChargerSettingsViewModel
import app.charging.HistoryUpdateAction
import app.charging.SessionHistoryViewModel
import app.charging.SettingToggleEvent
import app.charging.SettingsEditEvent
import app.charging.SettingsEditViewModel
import app.charging.SettingsLoadCoroutine
import app.charging.SettingsSaveCoroutine
import app.charging.SettingsScreenEvent
import app.charging.StartSessionCoroutine
import app.charging.StartSessionViewModel
import app.charging.StatusRefreshCoroutine
import app.charging.StatusViewModel
import app.common.RangeUtils
import app.common.Tracking
import app.errors.FlowErrorHandler
import app.measure.Percentage
import app.model.ActivationStatus
import app.model.ChargeLimits
import app.model.PermanentMode
import app.model.PowerLevel
import app.results.ResultHandler
import app.session.StartSessionRequest
import app.util.Flows
import app.util.Texts

// Bound function reference; kind selects which view-model action invoke() runs.
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * No result is returned; every effect goes through the receiver. Kinds 0, 5, 7, 8, 17, 19 and
     * 22 only call the receiver's callback.
     */
    override fun invoke() {
        when (kind) {
            0 -> Callbacks.call((receiver as StatusViewModel).callback)
            1 -> {
                val viewModel = receiver as StatusViewModel
                Bu.G_2.D(d0_2.l(viewModel), null, null, StatusRefreshCoroutine(viewModel, null), 3)
            }
            2 -> {
                val viewModel = receiver as ChargeLimitViewModel
                // The step is 10 and the raised value is passed to RangeUtils.clamp with
                // ChargeLimits.range, so a limit of 60 is passed as 70.
                val limit = RangeUtils.clamp(viewModel.state.limit + 10, ChargeLimits.range)
                // The label is recomputed from the new limit only when useLimitLabel is set;
                // otherwise the current label is kept.
                val label = if (viewModel.state.useLimitLabel) viewModel.limitLabel(limit) else viewModel.state.label
                // One copy sets limit, limitText and label together, so the displayed text and
                // label always come from the same limit value.
                viewModel.setState(
                    viewModel.state.copy(limit = limit, limitText = Texts.of(Percentage(limit)), label = label)
                )
            }
            3 -> {
                val viewModel = receiver as ChargeLimitViewModel
                // Mirror of kind 2 with a step of minus 10, so a limit of 60 is passed to
                // RangeUtils.clamp as 50.
                val limit = RangeUtils.clamp(viewModel.state.limit - 10, ChargeLimits.range)
                val label = if (viewModel.state.useLimitLabel) viewModel.limitLabel(limit) else viewModel.state.label
                viewModel.setState(
                    viewModel.state.copy(limit = limit, limitText = Texts.of(Percentage(limit)), label = label)
                )
            }
            4 -> {
                val viewModel = receiver as ChargeLimitViewModel
                // Each invocation builds a new ChargeLimitSaveCoroutine, so repeated calls each
                // hand over a separate object.
                Bu.G_2.D(d0_2.l(viewModel), null, null, ChargeLimitSaveCoroutine(viewModel, null), 3)
            }
            5 -> Callbacks.call((receiver as ChargeLimitViewModel).callback)
            6 -> {
                val viewModel = receiver as ChargeLimitViewModel
                viewModel.setState(viewModel.state.copy(dialog = null))
            }
            7 -> Callbacks.call((receiver as ChargerInfoViewModel).callback)
            8 -> Callbacks.call((receiver as ChargerDetailsViewModel).callback)
            9 -> {
                val viewModel = receiver as SettingsEditViewModel
                // Back handling in two steps: with unsaved edits and no dialog, only the discard
                // dialog is shown. A second call, made while the dialog is visible, tracks event
                // 1, hides the dialog and calls the callback. With no edits the callback runs at
                // once and nothing is tracked.
                if (viewModel.initialSettings != viewModel.editedSettings && !viewModel.state.showDiscardDialog) {
                    viewModel.setState(viewModel.state.copy(showDiscardDialog = true))
                } else {
                    // Tracking happens only when the user leaves through the discard dialog, not
                    // on a plain exit without edits.
                    if (viewModel.state.showDiscardDialog) {
                        Tracking.track(viewModel, SettingsEditEvent(viewModel, 1))
                    }
                    // The dialog flag is cleared before the callback, so the state is consistent
                    // if the callback inspects it.
                    viewModel.setState(viewModel.state.copy(showDiscardDialog = false))
                    Callbacks.call(viewModel.callback)
                }
            }
            10 -> {
                val viewModel = receiver as SettingsEditViewModel
                Bu.G_2.D(d0_2.l(viewModel), null, null, SettingsLoadCoroutine(viewModel, null), 3)
            }
            11 -> {
                val viewModel = receiver as SettingsEditViewModel
                // Unlike kind 9, this tracks event 0 and hides the dialog without calling the
                // callback, so the screen stays open with its edits.
                Tracking.track(viewModel, SettingsEditEvent(viewModel, 0))
                viewModel.setState(viewModel.state.copy(showDiscardDialog = false))
            }
            12 -> {
                val viewModel = receiver as SettingsEditViewModel
                viewModel.setState(viewModel.state.copy(showSecondaryDialog = true))
            }
            13 -> {
                val viewModel = receiver as SettingsEditViewModel
                viewModel.setState(viewModel.state.copy(message = null))
            }
            14 -> {
                val viewModel = receiver as SettingsEditViewModel
                viewModel.setState(viewModel.state.copy(showSecondaryDialog = false))
            }
            15 -> {
                val viewModel = receiver as SettingsEditViewModel
                val settings = viewModel.editedSettings
                // With no edited settings nothing is saved and the state is left unchanged.
                if (settings != null) {
                    Bu.G_2.D(d0_2.l(viewModel), null, null, SettingsSaveCoroutine(settings, viewModel, null), 3)
                }
            }
            16 -> {
                val viewModel = receiver as SessionHistoryViewModel
                // historySource is called anew on each invocation and its result must be an
                // Eu.i_2. The chain then wraps it with HistoryUpdateAction via Eu.K_2 and runs it
                // through Flows.prepare. After that, Eu.I_2 attaches FlowErrorHandler and Eu.F_2.z
                // receives d0_2.l(viewModel).
                val source = Callbacks.call(viewModel.historySource) as Eu.i_2
                val updates = Flows.prepare(Eu.K_2(source, HistoryUpdateAction(viewModel, null)))
                val errorHandler = FlowErrorHandler(viewModel, null, 5)
                Eu.F_2.z(Eu.I_2(updates, errorHandler), d0_2.l(viewModel))
            }
            17 -> Callbacks.call((receiver as SessionHistoryViewModel).callback)
            18 -> {
                val viewModel = receiver as SessionHistoryViewModel
                viewModel.setState(viewModel.state.copy(dialog = null))
            }
            19 -> Callbacks.call((receiver as StartSessionViewModel).callback)
            20 -> {
                val viewModel = receiver as StartSessionViewModel
                viewModel.setState(viewModel.state.copy(error = null))
            }
            21 -> {
                val viewModel = receiver as StartSessionViewModel
                // requireNotNull throws IllegalArgumentException with this message when evseId is
                // null, so kind 21 may only be invoked once the state holds an evseId.
                val evseId = requireNotNull(viewModel.state.evseId) {
                    "Attempting to start charging session without evseId, which should never happen!"
                }
                val option = viewModel.state.option
                // With no option selected, optionId is null and the request carries null in its
                // place.
                val optionId = option?.id
                val request = StartSessionRequest(evseId, optionId)
                Bu.G_2.D(d0_2.l(viewModel), null, null, StartSessionCoroutine(viewModel, request, null), 3)
            }
            22 -> Callbacks.call((receiver as ChargerSettingsViewModel).callback)
            23 -> {
                val viewModel = receiver as ChargerSettingsViewModel
                // The tracked value is the flag before toggling, with index 0. When isActivated is
                // true the event records true and Deactivated is requested.
                val isActivated = viewModel.state.status.isActivated
                Tracking.track(viewModel, SettingToggleEvent(viewModel, isActivated, 0))
                val activation = if (isActivated) ActivationStatus.Deactivated else ActivationStatus.Activated
                // The outcome of setActivation is handed to runUpdate with ResultHandler(18); the
                // permanent and level toggles use 20 and 19 in the same way.
                viewModel.runUpdate(viewModel.setActivation.execute(activation), ResultHandler(18))
            }
            24 -> {
                val viewModel = receiver as ChargerSettingsViewModel
                // The event is recorded before navigationCallback runs.
                Tracking.track(viewModel, SettingsScreenEvent(viewModel, 0))
                Callbacks.call(viewModel.navigationCallback)
            }
            25 -> {
                val viewModel = receiver as ChargerSettingsViewModel
                val settings = viewModel.settings
                if (settings != null) {
                    // A null settings value is ignored and settingsHandler is not called.
                    viewModel.settingsHandler.handle(settings)
                }
            }
            26 -> {
                val viewModel = receiver as ChargerSettingsViewModel
                val isPermanent = viewModel.state.status.isPermanent
                Tracking.track(viewModel, SettingToggleEvent(viewModel, isPermanent, 2))
                // Same toggle pattern as kind 23, with index 2: a permanent status requests Off,
                // anything else requests Permanent.
                val mode = if (isPermanent) PermanentMode.Off else PermanentMode.Permanent
                viewModel.runUpdate(viewModel.setPermanentMode.execute(mode), ResultHandler(20))
            }
            27 -> {
                val viewModel = receiver as ChargerSettingsViewModel
                viewModel.setState(viewModel.state.copy(dialog = null))
            }
            28 -> {
                val viewModel = receiver as ChargerSettingsViewModel
                val isReduced = viewModel.state.status.isReduced
                Tracking.track(viewModel, SettingToggleEvent(viewModel, isReduced, 1))
                // Index 1 here: a reduced status requests Maximum, otherwise Reduced.
                val level = if (isReduced) PowerLevel.Maximum else PowerLevel.Reduced
                viewModel.runUpdate(viewModel.setLevel.execute(level), ResultHandler(19))
            }
            else -> {
                // Negative kinds also land here and are still cast to ChargerSettingsViewModel.
                val viewModel = receiver as ChargerSettingsViewModel
                Tracking.track(viewModel, SettingsScreenEvent(viewModel, 1))
                Bu.G_2.D(d0_2.l(viewModel), null, null, ChargerSettingsCoroutine(viewModel, null), 3)
            }
        }
    }
}
