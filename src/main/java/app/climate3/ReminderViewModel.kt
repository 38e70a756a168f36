package app.climate3

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.resources.StringResource
import app.state5.BaseViewModel
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.climate.BSupplier
import app.climate.EmitCEvent
import app.demo.VehicleRefreshAction
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.launch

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
}
