package app.climate3

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.resources.StringResource
import app.state5.BaseViewModel
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.timer2.TimerSettingsInput
import app.climate.BSupplier
import app.climate.EmitCEvent
import app.demo.VehicleRefreshAction
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.launch
import timer.StartupTask

class ReminderViewModel(
    val repository: BSupplier,
    private val notifier: EmitCEvent,
    private val analytics: StringResource,
    private val preferences: ListenerInvoker,
    val confirmer: VehicleRefreshAction
) : BaseViewModel<ScreenState>(
    ScreenState(
        title = "",
        isTimePickerDialogVisible = false,
        selectedDays = emptySet(),
        selectedFrequency = ScheduleRepeatMode.Once,
        isFrequencySectionVisible = false,
        isSaveEnabled = false,
        isSaveVisible = false,
        isDemoMode = false,
        readyAt = LocalTime.now()
    )
) {
    /**
     * Null until the repository emits; buildItem returns null while it is unset.
     */
    var selectedItem: Timer2? = null

    init {
        runAction { validityCheckCoroutine() }
        viewModelScope.launch { stateCollectCoroutine() }
    }

    fun buildItem(screen: ScreenState): Timer2? {
        val base = selectedItem ?: return null
        // With variable frequency and no day picked, every day is used
        val days = if (currentState.selectedFrequency == ScheduleRepeatMode.Variable) {
            if (screen.selectedDays.isEmpty()) {
                DayOfWeek.entries.toSet()
            } else {
                screen.selectedDays
            }
        } else {
            screen.selectedDays
        }
        val mode = when (screen.selectedFrequency) {
            ScheduleRepeatMode.Once -> RepeatMode.Once
            ScheduleRepeatMode.Recurring -> RepeatMode.Recurring
            // With variable frequency, no picked days means a weekly repeat on all days; any
            // picked day gives a one-off.
            ScheduleRepeatMode.Variable -> if (screen.selectedDays.isEmpty()) RepeatMode.Recurring else RepeatMode.Once
        }
        // Keeps every other field of the selected item and replaces only time, repeat type and
        // days.
        return base.copy(time = screen.readyAt, repeatMode = mode, days = days)
    }

    fun withSaveVisibility(screen: ScreenState): ScreenState {
        val changed = buildItem(screen)
        // Saving needs at least one day, a change from the selected item, and no demo mode; with
        // nothing selected, changed is null and differs from null only if an item exists.
        val enabled = screen.selectedDays.isNotEmpty() && selectedItem != changed && !screen.isDemoMode
        return screen.copy(isSaveEnabled = enabled)
    }

    // The timer settings screen's actions (TimerScreens): the choices edit the state, which offers saving once the
    // timer built from it differs from the one opened (withSaveVisibility).

    /**
     * The timer handed to the settings screen (the timer flow's input, see timer.StartupTask): it is kept as the one
     * opened, and the screen shows its title, time, repeat and days, with the frequency section and the save button
     * as the input asks.
     */
    fun onTimerOpened(input: TimerSettingsInput) {
        val timer = input.timer
        selectedItem = Timer2(timer.id.value, timer.enabled, timer.time, timer.type, timer.days)
        val frequency = when {
            input.isTimerVariable || timer.type == RepeatMode.Variable -> ScheduleRepeatMode.Variable
            timer.type == RepeatMode.Recurring -> ScheduleRepeatMode.Recurring
            else -> ScheduleRepeatMode.Once
        }
        updateState(
            withSaveVisibility(
                currentState.copy(
                    title = input.title,
                    selectedDays = timer.days,
                    selectedFrequency = frequency,
                    isFrequencySectionVisible = input.showFrequency,
                    isSaveVisible = input.showSaveButton,
                    readyAt = timer.time,
                )
            )
        )
    }

    /**
     * Back to the previous screen. Without a save button of its own (the screen that opened the settings saves, as the
     * departure timer's does), the timer built from the choices is given back to that screen first.
     */
    fun onGoBack() {
        if (!currentState.isSaveVisible) buildItem(currentState)?.let { (notifier.owner as StartupTask).timerEvents.tryEmit(it) }
        preferences.invoke()
    }

    /**
     * A day tapped: a recurring timer runs on each day picked, a one-off (or a variable one) on the one day picked;
     * a picked day tapped again is taken back.
     */
    fun onDaySelected(day: DayOfWeek) {
        val screen = currentState
        val days = when {
            day in screen.selectedDays -> screen.selectedDays - day
            screen.selectedFrequency == ScheduleRepeatMode.Recurring -> screen.selectedDays + day
            else -> setOf(day)
        }
        updateState(withSaveVisibility(screen.copy(selectedDays = days)))
    }

    /** How the timer repeats: once or every week. */
    fun onFrequencySelected(frequency: ScheduleRepeatMode) {
        updateState(withSaveVisibility(currentState.copy(selectedFrequency = frequency)))
    }

    /** The ready-at time tapped: the time picker opens. */
    fun onReadyAt() {
        updateState(currentState.copy(isTimePickerDialogVisible = true))
    }

    /** A time picked: the timer is ready at it. */
    fun onTimePickerDialogSet(time: LocalTime) {
        updateState(withSaveVisibility(currentState.copy(readyAt = time, isTimePickerDialogVisible = false)))
    }

    fun onTimePickerDismiss() {
        updateState(currentState.copy(isTimePickerDialogVisible = false))
    }

    /** The timer built from the choices is given back to the screen that opened the settings, which then is left. */
    fun onSave() {
        val item = buildItem(currentState) ?: return
        (notifier.owner as StartupTask).timerEvents.tryEmit(item)
        onGoBack()
    }
}
