/*
 * Runs one of 29 numbered UI handlers against a view model, so a single function object can serve
 * as a click callback for several screens. The receiver is cast inside each branch, so an id
 * paired with the wrong view model fails with ClassCastException only when invoked, not when
 * constructed. Most branches replace state with a modified copy through setState. Confirm-style
 * branches emit a result into a settings.data flow and then call closeScreen with the view model's
 * navigator, always emitting before closing. Some branches first report the action through
 * trackAction with a label supplier.
 */
package app.ui4

import androidx.lifecycle.viewModelScope
import app.account.BadgeScreenViewModel
import app.account.MainViewModel
import app.charging.ui2.TemperatureViewModel
import app.climate3.ClimatePlanListViewModel
import app.climate3.ClimatePlanViewModel
import app.climate3.PlanDetailViewModel
import app.climate3.PlanStringFactory
import app.climate3.ReminderViewModel
import app.events.ActionLabelSupplier
import app.heating.ClimateLabelSupplier
import app.heating.ClimateViewModel
import app.heating.HeatingLabelSupplier
import app.heating.HeatingViewModel
import app.heating.SetTempMode
import app.measure.Percentage
import app.navigation.closeScreen
import app.reminders.ReminderLabelSupplier
import app.state5.BaseViewModel
import app.time.decrement
import app.time.increment
import app.ui10.formatDurationLabel
import app.ui10.formatValueLabel
import app.ui10.haveSameItems
import app.ui10.withDuration
import app.ui9.trackAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch

/**
 * Invokes one of the bound actions, selected by [actionId]. The [receiver] is the
 * owning view model, cast to its concrete type inside each branch; branches
 * for the shared `BaseViewModel` type fall back to [receiver] being the base.
 */
class ChargingSessionViewModel(
    private val receiver: Any,
    val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        // Ids 0 through 28 each have a branch, and any other value, negatives included, runs the
        // else branch, which expects a TemperatureViewModel.
        when (actionId) {
            0 -> (receiver as BadgeScreenViewModel).run {
                setState(state.copy(showDetails = true))
            }

            1 -> (receiver as BadgeScreenViewModel).run {
                setState(state.copy(showDetails = false))
                // The state change is applied first, then refresh runs in viewModelScope, so it is
                // cancelled if the view model is cleared before it finishes.
                viewModelScope.launch { refresh() }
            }

            2 -> (receiver as BadgeScreenViewModel).run {
                setState(state.copy(showDetails = false))
            }

            3 -> (receiver as MainViewModel).run {
                viewModelScope.launch { loadMessages() }
            }

            4 -> {
                (receiver as BaseViewModel).loading.value = true
            }

            5 -> (receiver as BaseViewModel).refresh()

            6 -> (receiver as ClimatePlanListViewModel).run {
                // The limit steps up by 10 and is clamped to DEFAULT_RANGE, so presses at the top
                // end leave it at the range maximum instead of overshooting.
                val value = (state.chargingLimit + 10).coerceIn(ClimatePlanListViewModel.DEFAULT_RANGE)
                setState(state.copy(chargingLimit = value))
            }

            7 -> (receiver as ClimatePlanListViewModel).run {
                // This is the mirror of id 6: it steps down by 10 and clamps to DEFAULT_RANGE, so
                // the limit never drops below the range minimum.
                val value = (state.chargingLimit - 10).coerceIn(ClimatePlanListViewModel.DEFAULT_RANGE)
                setState(state.copy(chargingLimit = value))
            }

            8 -> (receiver as ClimatePlanListViewModel).run {
                // The current limit is wrapped as a Percentage and published to maxStayRequest
                // before the screen closes.
                val limit = Percentage(state.chargingLimit)
                settings.data.maxStayRequest.emit(limit)
                closeScreen(navigator)
            }

            9 -> (receiver as PlanDetailViewModel).run {
                val current = state
                val timer = chargingTime
                // The updated value is the stored chargingTime with the start and end times edited
                // in state. It differs from chargingTime only when one of those two times was
                // changed.
                val updated = timer.copy(startTime = current.startTime, endTime = current.endTime)
                val expected = chargingTime
                val changed = expected != updated
                // If the times were changed, the edited copy is emitted with isModified set. If
                // nothing was changed, null is emitted instead of the unchanged timer.
                if (changed) {
                    settings.data.chargingTime.emit(updated.copy(isModified = true))
                } else {
                    settings.data.chargingTime.emit(null)
                }
                closeScreen(navigator)
            }

            10 -> (receiver as PlanDetailViewModel).run {
                setState(state.copy(showStartPicker = true))
            }

            11 -> (receiver as PlanDetailViewModel).run {
                setState(state.copy(showEndPicker = true))
            }

            12 -> (receiver as PlanDetailViewModel).run {
                setState(state.copy(showStartPicker = false, showEndPicker = false))
            }

            13 -> (receiver as ClimatePlanViewModel).run {
                val timers = validationResult
                // On the first press, a non-null validation result whose items differ from
                // editingTimers, with isSaveEnabled still false, only sets isSaveEnabled and stays
                // on the screen. On a later press isSaveEnabled is already true, so the else path
                // tracks the action, resets the flag and closes.
                if (timers != null && !haveSameItems(timers, editingTimers) && !state.isSaveEnabled) {
                    setState(state.copy(isSaveEnabled = true))
                } else {
                    trackAction(this, PlanStringFactory(this, 1))
                    setState(state.copy(isSaveEnabled = false))
                    closeScreen(navigator)
                }
            }

            14 -> (receiver as ClimatePlanViewModel).run {
                trackAction(this, PlanStringFactory(this, 0))
                // Here the action is tracked and isSaveEnabled is reset without closing the
                // screen.
                setState(state.copy(isSaveEnabled = false))
            }

            15 -> (receiver as ReminderViewModel).run {
                // A removed reminder is published as null, and otherwise the item built from the
                // current state is sent.
                val update = if (state.isRemoved) null else buildItem(state)
                settings.data.mandatoryUpdate.emit(update)
                closeScreen(navigator)
            }

            16 -> (receiver as ReminderViewModel).run {
                setState(state.copy(isSaveVisible = true))
            }

            17 -> (receiver as ReminderViewModel).run {
                trackAction(this, ReminderLabelSupplier(this, 4))
                // Unlike id 15, this always emits buildItem(state) and ignores isRemoved.
                settings.data.mandatoryUpdate.emit(buildItem(state))
                closeScreen(navigator)
            }

            18 -> (receiver as ReminderViewModel).run {
                setState(state.copy(isSaveVisible = false))
            }

            19 -> (receiver as ClimateViewModel).run {
                trackAction(this, ClimateLabelSupplier(this, 0))
                closeScreen(navigator)
            }

            20 -> closeScreen((receiver as HeatingViewModel).navigator)

            21 -> (receiver as HeatingViewModel).run {
                trackAction(this, HeatingLabelSupplier(this, 1))
                setState(state.copy(commandFailed = false))
            }

            22 -> (receiver as HeatingViewModel).run {
                trackAction(this, ActionLabelSupplier(4))
                // A null duration stays null. Otherwise it moves up by 10 minutes and is clamped
                // between MIN_DURATION and MAX_DURATION, so a press at MAX_DURATION leaves it
                // unchanged.
                val stay = state.duration?.let { current ->
                    val step = 10.toDuration(DurationUnit.MINUTES)
                    (current + step).coerceIn(HeatingViewModel.MIN_DURATION, HeatingViewModel.MAX_DURATION)
                }
                // withDuration builds the next state from the new duration and stringProvider.
                setState(withDuration(state, stay, stringProvider))
            }

            23 -> (receiver as HeatingViewModel).run {
                trackAction(this, ActionLabelSupplier(6))
                val stay = state.duration?.let { current ->
                    val step = 10.toDuration(DurationUnit.MINUTES)
                    (current - step).coerceIn(HeatingViewModel.MIN_DURATION, HeatingViewModel.MAX_DURATION)
                }
                setState(withDuration(state, stay, stringProvider))
            }

            24 -> (receiver as HeatingViewModel).run {
                trackAction(this, ActionLabelSupplier(5))
                val provider = stringProvider
                // The branch on mode covers the date modes and CYCLE_DAYS. The summary is rebuilt
                // from the new value so the label and the stored value change together.
                val nextState = when (state.mode) {
                    SetTempMode.CUSTOM_START_DATE,
                    SetTempMode.CUSTOM_END_DATE -> {
                        val duration = state.duration?.let { current ->
                            val step = 10.toDuration(DurationUnit.MINUTES)
                            // In the date modes the duration drops by 10 minutes with no clamping,
                            // unlike id 23.
                            current - step
                        }
                        state.copy(
                            summary = formatDurationLabel(duration, provider, state.formatOptions),
                            duration = duration,
                        )
                    }

                    SetTempMode.CYCLE_DAYS -> {
                        // In CYCLE_DAYS the selectedValue goes through decrement, and a null value
                        // stays null.
                        val value = state.selectedValue?.let { decrement(it) }
                        state.copy(
                            summary = formatValueLabel(value, provider, state.formatOptions),
                            selectedValue = value,
                        )
                    }
                }
                setState(nextState)
            }

            25 -> (receiver as HeatingViewModel).run {
                trackAction(this, ActionLabelSupplier(7))
                val provider = stringProvider
                val nextState = when (state.mode) {
                    SetTempMode.CUSTOM_START_DATE,
                    SetTempMode.CUSTOM_END_DATE -> {
                        val duration = state.duration?.let { current ->
                            val step = 10.toDuration(DurationUnit.MINUTES)
                            // This moves the duration up by 10 minutes with no clamping, unlike id
                            // 22.
                            current + step
                        }
                        state.copy(
                            summary = formatDurationLabel(duration, provider, state.formatOptions),
                            duration = duration,
                        )
                    }

                    SetTempMode.CYCLE_DAYS -> {
                        // In CYCLE_DAYS the selectedValue goes through increment, and a null value
                        // stays null.
                        val value = state.selectedValue?.let { increment(it) }
                        state.copy(
                            summary = formatValueLabel(value, provider, state.formatOptions),
                            selectedValue = value,
                        )
                    }
                }
                setState(nextState)
            }

            26 -> (receiver as HeatingViewModel).run {
                trackAction(this, HeatingLabelSupplier(this, 0))
                // This sets commandFailed, and id 21 is the branch that clears it again.
                setState(state.copy(commandFailed = true))
            }

            27 -> (receiver as TemperatureViewModel).run {
                setState(state.copy(expandedSection = null))
            }

            28 -> (receiver as TemperatureViewModel).run {
                // The current chargeLimit is copied into pendingChargeLimit as limits are enabled,
                // so any edit starts from the stored limit.
                setState(state.copy(pendingChargeLimit = state.chargeLimit, isChargeLimitsEnabled = true))
            }

            else -> (receiver as TemperatureViewModel).run {
                // The else branch only turns charge limits off and leaves pendingChargeLimit as it
                // was.
                setState(state.copy(isChargeLimitsEnabled = false))
            }
        }
    }
}
