/*
 * Draws two Compose screens: a generic confirmation page and a date-and-time selection dialog.
 * ConfirmationScreen is driven only by its parameters and reports clicks back through its
 * callbacks. DialogHost fetches DateTimeSelectionViewModel from Koin, collects its readState and
 * passes that state plus the view model's handlers to DialogContent. DialogContent renders the
 * picked value and shows the date or time picker whenever the matching visibility flag in the
 * state is set.
 */
package app.ui10

import app.theme2.LocalSemanticColors
import app.theme2.spacingMedium
import app.theme2.LocalDimensions
import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.ShowDatePickerDialog
import components.ShowTimePickerDialog
import app.contact.DateTimeSelectionViewModel
import app.contact.DateTimeState
import app.contact.onClose
import app.contact.onShowDatePicker
import app.contact.onDateSet
import app.contact.onDatePickerDismiss
import app.contact.onTimeSet
import app.contact.onTimePickerDismiss
import app.contact.selectedDateTime
import org.koin.androidx.compose.koinViewModel
import picker.AllDatesSelectable
import java.time.LocalDate
import java.time.LocalTime

/**
 * Description and link are each drawn only when non-null; linkText defaults to null, so callers
 * without a link get just the title, the description and the two buttons.
 */
@Composable
fun ConfirmationScreen(
    title: String,
    buttonPositiveText: String,
    buttonNegativeText: String,
    description: String?,
    linkText: String? = null,
    onLinkClick: (String) -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    // The background is applied before the padding, so it fills the whole area while the medium
    // spacing insets only the start and end edges of the body and the bottom bar.
    Scaffold(
        modifier = Modifier
            .background(LocalSemanticColors.current.background)
            .padding(
                start = LocalDimensions.current.spacingMedium,
                end = LocalDimensions.current.spacingMedium
            ),
        bottomBar = {
            Column {
                Button(onClick = onPositiveClick) {
                    Text(text = buttonPositiveText)
                }
                TextButton(onClick = onNegativeClick) {
                    Text(text = buttonNegativeText)
                }
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            Text(text = title)
            if (description != null) {
                Text(text = description)
            }
            if (linkText != null) {
                // The link text itself is passed to onLinkClick, so the handler receives the text
                // that was tapped.
                TextButton(onClick = { onLinkClick(linkText) }) {
                    Text(text = linkText)
                }
            }
        }
    }
}

/**
 * Connects the view model to DialogContent; the callbacks are bound references, several of them
 * extensions imported from app.contact, so DialogContent never touches the view model.
 */
@Composable
fun DialogHost() {
    val viewModel = koinViewModel<DateTimeSelectionViewModel>()

    viewModel.ObserveViewModelEvents()

    // collectAsState recomposes this host on each new readState value, which then flows into
    // DialogContent.
    val uiState by viewModel.readState.collectAsState()

    DialogContent(
        uiState = uiState,
        onBack = viewModel::onBack,
        onClose = viewModel::onClose,
        onConfirm = viewModel::onConfirm,
        onShowDatePicker = viewModel::onShowDatePicker,
        onDateSet = viewModel::onDateSet,
        onDatePickerDismiss = viewModel::onDatePickerDismiss,
        onTimeSet = viewModel::onTimeSet,
        onTimePickerDismiss = viewModel::onTimePickerDismiss
    )
}

/**
 * Renders only from uiState and the callbacks: back and close in the top bar, the selected
 * date-time in the body, and the pickers composed after the Scaffold as separate dialogs.
 */
@Composable
fun DialogContent(
    uiState: DateTimeState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onShowDatePicker: () -> Unit,
    onDateSet: (LocalDate?) -> Unit,
    onDatePickerDismiss: () -> Unit,
    onTimeSet: (LocalTime) -> Unit,
    onTimePickerDismiss: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onClose) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Button(onClick = onConfirm, enabled = uiState.selectedDateTime != null) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        }
    ) { paddingValues ->
        TextButton(onClick = onShowDatePicker, modifier = Modifier.padding(paddingValues)) {
            // Shows the selected value's toString, or an empty label when nothing is chosen;
            // tapping it calls onShowDatePicker.
            Text(text = uiState.selectedDateTime?.toString().orEmpty())
        }
    }

    // The two visibility flags are checked independently, so both dialogs are composed if both are
    // true; each picker is seeded from selectedDateTime, and gets null when nothing has been
    // picked yet.
    if (uiState.isDatePickerDialogVisible) {
        val dateTime = uiState.selectedDateTime
        // onDateSet takes a nullable LocalDate, so the picker may report no date;
        // AllDatesSelectable offers every date.
        ShowDatePickerDialog(
            onDateSet = onDateSet,
            onDatePickerDismiss = onDatePickerDismiss,
            initialDate = dateTime?.toLocalDate(),
            selectableDates = AllDatesSelectable,
            datePickerButtonPositiveText = stringResource(id = R.string.date_picker_dialog_positive_button),
            datePickerButtonNegativeText = stringResource(id = R.string.date_picker_dialog_negative_button),
            title = stringResource(id = R.string.date_picker_dialog_title)
        )
    }

    if (uiState.isTimePickerDialogVisible) {
        val dateTime = uiState.selectedDateTime
        ShowTimePickerDialog(
            initialTime = dateTime?.toLocalTime(),
            onTimeSet = onTimeSet,
            onTimePickerDismiss = onTimePickerDismiss,
            timePickerButtonPositiveText = stringResource(id = R.string.date_picker_dialog_positive_button),
            timePickerButtonNegativeText = stringResource(id = R.string.date_picker_dialog_negative_button),
            title = stringResource(id = R.string.date_picker_dialog_title)
        )
    }
}
