package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.textfield.TextChip
import app.theme2.LocalTypography
import app.ui9.TextComposables
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.UiStateType
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** The chosen date range as the export screen shows it ([text]: the range formatted for display). */
data class SelectedDateRange(
    val from: LocalDate?,
    val to: LocalDate?,
    val text: String,
)

/** The export screen's date section: the chosen range and whether it limits the export. */
data class DateSelectionState(
    val selectedDate: SelectedDateRange,
    val isDateLimited: Boolean,
)

/** The date range picker's state: the range it opens with (none chosen yet by default). */
data class DatePickerUiState(
    val from: LocalDate? = null,
    val to: LocalDate? = null,
)

/** The vertical spacing between the export list's sections. */
val ListArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp)

/** A switch with its [label]; a tap on it calls [onClick]. */
@Composable
fun ToggleSwitch(state: CheckState, label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (label.isNotEmpty()) StyledText(text = label, style = LocalTypography.current.bodyMedium)
        controls.ToggleSwitch(checked = state == CheckState.Checked, onCheckedChange = { onClick() })
    }
}

/** The sort row's chip: its text with the drop-down icon [iconRes]. */
@Composable
fun SortChip(text: String, modifier: Modifier, onClick: () -> Unit, enabled: Boolean, iconRes: Int) {
    TextChip(text = text, modifier = modifier, onClick = onClick, enabled = enabled, trailingIconRes = iconRes)
}

/** The sort chip's text: the section's title. */
@Composable
fun sortByText(titleRes: Int): String = stringResource(titleRes)

/** Describes the element by the section's title for accessibility. */
@Composable
fun Modifier.titleSemantics(titleRes: Int): Modifier {
    val title = stringResource(titleRes)
    return semantics { contentDescription = title }
}

/** The app theme for previews ([darkTheme] picks the dark colours). */
@Composable
fun PreviewTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    TextComposables.PreviewTheme(darkTheme, content)
}

/** A loading-content screen's state (loading, empty, failed or the loaded value). */
typealias UiState = LoadingContentState

/**
 * Draws [uiState]: [loading] while it loads, [empty] with no content, the error with no retry for a
 * failure, else [content] with the loaded value followed by the [bottom] slot.
 */
@Composable
fun <T> UiStateScreen(
    uiState: UiState,
    loading: @Composable () -> Unit,
    empty: @Composable () -> Unit,
    content: @Composable (T) -> Unit,
    bottom: @Composable () -> Unit,
) {
    when (uiState.state()) {
        UiStateType.Loading -> loading()
        UiStateType.Empty -> empty()
        UiStateType.Error -> ui.loadingcontent.ErrorContent(onRetryClick = {})
        UiStateType.Content -> Column(modifier = Modifier.fillMaxWidth()) {
            @Suppress("UNCHECKED_CAST")
            content(uiState.value as T)
            bottom()
        }
    }
}

/**
 * The date range picker in a bottom sheet: [onDateSelected] gets the chosen range once both ends
 * are picked and confirmed, [onDismiss] is called when the sheet closes without a choice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerSheet(
    onDismiss: () -> Unit,
    onDateSelected: (LocalDate, LocalDate) -> Unit,
    state: DatePickerUiState,
) {
    val pickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = state.from?.toEpochMillis(),
        initialSelectedEndDateMillis = state.to?.toEpochMillis(),
    )
    BottomSheet(onDismiss, true, true) { _ ->
        Column(modifier = Modifier.fillMaxWidth()) {
            DateRangePicker(state = pickerState, modifier = Modifier.weight(1f, fill = false))
            val start = pickerState.selectedStartDateMillis
            val end = pickerState.selectedEndDateMillis
            PrimaryButton(
                text = stringResource(android.R.string.ok),
                onClick = {
                    if (start != null && end != null) onDateSelected(start.toLocalDate(), end.toLocalDate()) else onDismiss()
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
    }
}

private fun LocalDate.toEpochMillis(): Long = atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
