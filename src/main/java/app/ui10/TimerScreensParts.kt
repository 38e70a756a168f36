package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.climate3.ScheduleRepeatMode
import app.climate3.ScreenState
import app.screens2.PrimaryButton
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale

/** How the timer repeats (the timer settings screen's choice). */
val ScreenState.frequency: ScheduleRepeatMode get() = selectedFrequency

/** Whether the time picker is open. */
val ScreenState.showTimePicker: Boolean get() = isTimePickerDialogVisible

/** The time the picker opens at: the timer's ready-at time. */
val ScreenState.pickerTime: LocalTime get() = readyAt

/** The week's days to pick the timer's days from, the picked ones marked; a tap goes to [onDaySelected]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DaySelector(state: ScreenState, onDaySelected: (DayOfWeek) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.small),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        state.dayChoices.forEach { day ->
            FilterChip(
                selected = day in state.selectedDays,
                onClick = { onDaySelected(day) },
                label = { Text(day.getDisplayName(TextStyle.SHORT, Locale.getDefault())) },
                modifier = Modifier.testTag("timer_settings_day_${day.name.lowercase()}"),
            )
        }
    }
}

/** The timer settings screen's top bar: its title and the way back. */
@Composable
fun TimerSettingsTopBar(state: ScreenState, onGoBack: () -> Unit) {
    Toolbar(title = state.title, navigation = BackItem(onClick = onGoBack))
}

/** The timer settings screen's save button, while saving is offered; enabled once there is a change to save. */
@Composable
fun SaveButtonBar(state: ScreenState, onSave: () -> Unit) {
    if (state.isSaveVisible) {
        PrimaryButton(
            text = stringResource(R.string.save),
            onClick = onSave,
            modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium).testTag("timer_settings_save"),
            enabled = state.isSaveEnabled,
        )
    }
}
