package app.finance.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import picker.Selection
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/** The longest stay the picker offers when the place sets none: a day less one step. */
private const val DEFAULT_MAX_MINUTES = 24 * 60 - 15

/**
 * The parking duration picker's content: the whole hours (minus and plus) and the minutes ([DurationSection]),
 * never beyond [maxStay]; [FormSection]'s buttons dismiss it ([onDismiss]) or report the picked duration in
 * minutes ([onDurationSelected]). [initial] is the duration picked before, if any.
 */
@Composable
fun DurationPickerContent(
    modifier: Modifier,
    maxStay: Duration?,
    onDurationSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    initial: Duration? = null,
) {
    val maxMinutes = maxStay?.inWholeMinutes?.toInt()?.coerceAtLeast(DurationSection[1]) ?: DEFAULT_MAX_MINUTES
    fun clamp(selection: Selection): Selection {
        val total = selection.totalMinutes.coerceIn(DurationSection[1], maxMinutes)
        // Rounded down to a minute step, so a clamped value stays one the picker offers.
        val minutes = DurationSection.last { it <= total % 60 }
        return Selection(total / 60, minutes)
    }
    var selection by remember {
        mutableStateOf(clamp(initial?.inWholeMinutes?.toInt()?.let { Selection(it / 60, it % 60) } ?: Selection(0, DurationSection[1])))
    }
    Surface(modifier = modifier.testTag("duration_picker")) {
        Column(Modifier.padding(LocalDimensions.current.medium), verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)) {
            LoadingIndicator()
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(
                    onClick = { selection = clamp(selection.copy(hours = selection.hours - 1)) },
                    enabled = selection.hours > 0,
                    modifier = Modifier.testTag("duration_picker_hours_minus"),
                ) { Text("-") }
                Text(
                    text = "${selection.hours} h",
                    style = LocalTypography.current.titleMedium,
                    modifier = Modifier.testTag("duration_picker_hours"),
                )
                TextButton(
                    onClick = { selection = clamp(selection.copy(hours = selection.hours + 1)) },
                    enabled = (selection.hours + 1) * 60 <= maxMinutes,
                    modifier = Modifier.testTag("duration_picker_hours_plus"),
                ) { Text("+") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                DurationSection.forEach { minutes ->
                    val candidate = selection.copy(minutes = minutes)
                    FilterChip(
                        selected = selection.minutes == minutes,
                        onClick = { selection = clamp(candidate) },
                        enabled = candidate.totalMinutes in DurationSection[1]..maxMinutes,
                        label = { Text("$minutes min") },
                        modifier = Modifier.testTag("duration_picker_minutes_$minutes"),
                    )
                }
            }
            FormSection(
                state = selection,
                onFieldChanged = { onDurationSelected(it.totalMinutes) },
                onRetry = onDismiss,
            )
        }
    }
}

/**
 * The picker as the paid parking screen opens it: [selectedDuration] is picked first, [onSelectTime] gets the
 * new duration.
 */
@Composable
fun DurationPicker(
    onSelectTime: (Duration) -> Unit,
    onDismiss: () -> Unit,
    selectedDuration: Duration?,
) = overlay.hostAndroidView(
    dismissAction = onDismiss,
    onShown = {},
    layoutContent = {
        DurationPickerContent(Modifier, null, { minutes -> onSelectTime(minutes.minutes) }, onDismiss, selectedDuration)
    },
)
