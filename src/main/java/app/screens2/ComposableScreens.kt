/*
 * Draws the date-range and export screen, a sort-by chip with its option sheet, and adds a helper
 * that checks whether an okio buffer looks like UTF-8 text. The date and export composables keep
 * no state of their own: they render what they are given and report clicks by calling onEvent with
 * an ExportEvent value. ScreenScaffold gives UiStateScreen one lambda that renders
 * DateSelectionList for a DateSelectionState and another that renders ExportButton. MapsSection is
 * the piece here that fetches a view model. It gets one from Koin, collects its state and passes
 * its handlers to SortByRow, which opens SortOptionList while the sheet flag in that state is set.
 */
@file:JvmName("ComposableScreens")

package app.screens2

import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.ExportEvent as EventData
import app.parking.PoiSortBy
import app.parking3.SortByState
import app.parking3.PaymentViewModel as SortByViewModel
import app.parking3.onBottomSheetDismiss
import app.parking3.onSortBy
import app.parking3.onSortBySelected
import app.lifecycle.ObserveLifecycle as ObserveViewModel
import okio.Buffer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import java.io.EOFException
import app.theme2.LocalTypography
import app.theme2.LocalColors
import app.theme2.body
import app.theme2.label
import app.theme2.title
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.events.ChargingItem
import app.ui9.isInPreview

@Composable
fun DateSelectionSection(
    state: DateSelectionState,
    onEvent: (EventData) -> Unit,
) {
    Column(modifier = Modifier.padding(top = 8.dp, bottom = 6.dp)) {

        Row {
            Text(
                text = stringResource(2131888051),
                modifier = Modifier.testTag("selectedDate"),
                style = LocalTypography.current.label,
                color = LocalColors.current.textPrimary,
            )
            // The weighted spacer takes all the free width, so the selected date's text sits at
            // the right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = state.selectedDate.text,
                modifier = Modifier.testTag("selectedDate"),
                style = LocalTypography.current.body,
                color = LocalColors.current.textPrimary,
            )
        }

        Row(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // Only the wording changes with isDateLimited. The button below sends ClickDateLimit
            // and leaves the state to the caller.
            Text(
                text = if (state.isDateLimited) stringResource(2131888045) else stringResource(2131888044),
                modifier = Modifier.testTag("dateLimit"),
                style = LocalTypography.current.body,
                color = LocalColors.current.textSecondary,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        PrimaryButton(
            text = stringResource(2131888046),
            onClick = { onEvent.invoke(EventData.ClickDateLimit) }
        )

        Spacer(modifier = Modifier.height(24.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun ListContent(
    onEvent: (EventData) -> Unit,
    state: DatePickerUiState,
) {
    // Turns the sheet's two-argument callback into a SelectDateRange event, so the caller only
    // ever receives dates through onEvent.
    DatePickerSheet(
        onDismiss = { onEvent.invoke(EventData.DismissDatePicker) },
        onDateSelected = { from, to -> onEvent.invoke(EventData.SelectDateRange(from, to)) },
        state = state,
    )
}

@Composable
fun ExportButton(
    onEvent: (EventData) -> Unit,
) {

    // Equal 48dp side padding together with center alignment keeps the button centred and inset
    // from both edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 48.dp, top = 16.dp, end = 48.dp, bottom = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        // CTA
        TextButton(
            text = stringResource(id = 2131888047),
            onClick = {
                onEvent.invoke(EventData.ClickExport)
            },
            modifier = Modifier.testTag("export_cta")
        )
    }
}

@Composable
fun LabelText(textRes: Int, testTag: String) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .padding(bottom = 12.dp)
            .testTag(testTag),
        style = LocalTypography.current.title,
        color = LocalColors.current.textPrimary,
    )
}

@Composable
fun DateSelectionList(
    state: DateSelectionState,
    onEvent: (EventData) -> Unit,
) {
    // The list has a single item that holds the whole section. Spacing between items comes from
    // ListArrangement.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        verticalArrangement = ListArrangement,
    ) {
        item {
            DateSelectionSection(state = state, onEvent = onEvent)
        }
    }
}

@Composable
fun ChargingItemRow(
    item: ChargingItem,
    onEvent: (EventData) -> Unit,
    index: Int,
    selected: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 11.dp, bottom = 11.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both children are weighted, so the width left over is split 1 : 0.1. The text gets 1/1.1
        // of it, about 91%, and the switch gets the rest.
        Text(
            text = item.display,
            modifier = Modifier
                .testTag(if (selected) "charging_card_text_$index" else "privorio_text_$index")
                .weight(1f),
            style = LocalTypography.current.body,
        )

        // The checked state is read from item.isSelected. A click sends ToggleCharging, and that
        // event carries neither the item nor the index.
        ToggleSwitch(
            state = if (item.isSelected) CheckState.Checked else CheckState.Unchecked,
            label = "",
            onClick = {
                onEvent.invoke(EventData.ToggleCharging)
            },
            modifier = Modifier
                .testTag(if (selected) "charging_card_check_box_$index" else "privorio_check_box_$index")
                .weight(0.1f),
        )
    }
}

@Composable
fun MapsSection(
    titleRes: Int,
    modifier: Modifier = Modifier,
) {
    // In a Compose preview this skips the view-model lookup, renders EmptyStateContent and
    // returns.
    if (isInPreview()) {
        EmptyStateContent()
        return
    }
    // The qualifier is the class's simple name with "maps_section_map" appended. A different
    // suffix would look up a different Koin definition, and Koin throws if no definition matches.
    val viewModel = koinViewModel<SortByViewModel>(
        qualifier = named(SortByViewModel::class.simpleName + "maps_section_map"),
    )
    ObserveViewModel(viewModel)
    // collectAsState recomposes this section each time readState emits, so the chip and the sheet
    // always follow the latest SortByState.
    val state by viewModel.readState.collectAsState()
    SortByRow(
        state = state,
        titleRes = titleRes,
        onSortBy = viewModel::onSortBy,
        onSelected = viewModel::onSortBySelected,
        onDismiss = viewModel::onBottomSheetDismiss,
        modifier = modifier,
        enabled = true,
    )
}

@Composable
fun SortByRow(
    state: SortByState,
    titleRes: Int,
    onSortBy: () -> Unit,
    onSelected: (PoiSortBy) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val items = state.sortByItems
    val read = state.isSortByBottomSheetVisible
    SortChip(
        text = sortByText(titleRes),
        modifier = modifier.titleSemantics(titleRes).testTag("sort_by"),
        onClick = onSortBy,
        enabled = enabled,
        iconRes = 2131231456,
    )

    // The sheet is part of the composition only while isSortByBottomSheetVisible is true. It stays
    // on screen until the state reports that flag as false.
    if (read) {
        SortOptionList(
            items = items.map { it.sortBy },
            onItem = onSelected,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun EmptyStateContent() {
    PreviewTheme(false) {
    }
}

@Composable
fun ScreenScaffold(
    uiState: UiState,
    event: (EventData) -> Unit,
) {
    // The arguments are positional: two empty lambdas, then the content for DateSelectionState,
    // then the export button. Each content lambda forwards the same event callback.
    UiStateScreen(
        uiState,
        {},
        {},
        { state: DateSelectionState -> DateSelectionList(state = state, onEvent = event) },
        { ExportButton(onEvent = event) },
    )
}

@Composable
fun SortOptionList(
    items: List<PoiSortBy>,
    onItem: (PoiSortBy) -> Unit,
    onDismiss: () -> Unit,
) {
    val list = items
    BottomSheet(onDismiss, false, false) {
        // Each value becomes a button labelled with its toString(). A click calls onItem and does
        // not dismiss the sheet here.
        list.forEach { item ->
            TextButton(
                text = item.toString(),
                onClick = { onItem(item) },
            )
        }
    }
}

// Checks up to the first 64 bytes (at most 16 code points) for control characters.
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // Caps the sample at 64 bytes, so a 10-byte buffer copies all 10. copyTo leaves this
        // buffer's own bytes unread for the caller.
        val byteCount = if (size > 64L) 64L else size
        copyTo(prefix, 0L, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Control characters that count as whitespace, such as tab or newline, are allowed.
            // Any other control character rejects the buffer at once.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
