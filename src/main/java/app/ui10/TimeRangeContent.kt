package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.climate3.TimeRangeState
import app.theme2.LocalTypography
import app.ui9.TimePickerDialog
import java.time.LocalTime

/**
 * The preferred charging time's window (the time picker screen's body): its start and end time, each opening its time
 * picker when tapped ([onChangeStartTime], [onChangeEndTime]); while the state shows a picker, the picked time goes to
 * [onStartTimeSet] or [onEndTimeSet], closing it without a time to [onTimePickerDismiss].
 */
@Composable
internal fun TimeRangeContent(
    state: TimeRangeState,
    onStartTimeSet: (LocalTime) -> Unit,
    onTimePickerDismiss: () -> Unit,
    onEndTimeSet: (LocalTime) -> Unit,
    onChangeStartTime: () -> Unit,
    onChangeEndTime: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Text(
            text = state.startTimeText,
            style = LocalTypography.current.titleLarge,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onChangeStartTime).padding(vertical = 16.dp)
                .testTag("time_range_start"),
        )
        HorizontalDivider()
        Text(
            text = state.endTimeText,
            style = LocalTypography.current.titleLarge,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onChangeEndTime).padding(vertical = 16.dp)
                .testTag("time_range_end"),
        )
    }
    if (state.isStartTimePickerDialogVisible) {
        TimePickerDialog(time = state.startTime, onTimeSet = onStartTimeSet, onDismiss = onTimePickerDismiss)
    }
    if (state.isEndTimePickerDialogVisible) {
        TimePickerDialog(time = state.endTime, onTimeSet = onEndTimeSet, onDismiss = onTimePickerDismiss)
    }
}
