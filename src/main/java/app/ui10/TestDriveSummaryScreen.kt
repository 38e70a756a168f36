/*
 * Shows the test drive request's summary using the same pattern as the other steps: the view model
 * comes from Koin, its summary state is collected, and the state and handlers go to the stateless
 * content. The content draws back and close, a send button, and four sections for model, dealer,
 * date and time, and contact details. Each section has an edit button that reopens its step.
 * Missing values are dropped line by line, and a non-null error shows a dialog over the screen.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.contact.ContactDetailsUiState
import app.contact.MainScreenViewModel
import app.contact.onBack
import app.contact.onClose
import app.contact.onEditContactDetails
import app.contact.onEditDateAndTime
import app.contact.onEditDealer
import app.contact.onEditModel
import app.contact.onErrorDismiss
import app.contact.onSend
import app.contact.summaryState
import app.theme2.LocalDimensions
import app.theme2.spacingMedium
import org.koin.androidx.compose.koinViewModel

/** The test drive request's summary (route testDriveSummary): the choices of each step, the request sent. */
@Composable
fun TestDriveSummaryScreen() {
    val viewModel = koinViewModel<MainScreenViewModel>()
    ViewModelBinder.bind(viewModel)
    // Each new summary state recomposes the content; by unwraps it to a ContactDetailsUiState.
    val state by viewModel.summaryState.readState.collectAsState()
    TestDriveSummaryContent(
        state = state,
        onBack = viewModel::onBack,
        onClose = viewModel::onClose,
        onEditModel = viewModel::onEditModel,
        onEditDealer = viewModel::onEditDealer,
        onEditDateAndTime = viewModel::onEditDateAndTime,
        onEditContactDetails = viewModel::onEditContactDetails,
        onSend = viewModel::onSend,
        onErrorDismiss = viewModel::onErrorDismiss,
    )
}

@Composable
fun TestDriveSummaryContent(
    state: ContactDetailsUiState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onEditModel: () -> Unit,
    onEditDealer: () -> Unit,
    onEditDateAndTime: () -> Unit,
    onEditContactDetails: () -> Unit,
    onSend: () -> Unit,
    onErrorDismiss: () -> Unit,
) {
    // The top bar has no title here, unlike the model step, which shows its step counter.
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
            Button(onClick = onSend, enabled = !state.isSending, modifier = Modifier.fillMaxWidth()) {
                // While isSending is true, the button is disabled and shows a spinner in place of
                // its text, so further taps cannot call onSend again until sending ends.
                if (state.isSending) {
                    CircularProgressIndicator()
                } else {
                    Text(text = stringResource(R.string.test_drive_submit))
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(LocalDimensions.current.spacingMedium)
                .verticalScroll(rememberScrollState())
        ) {
            // listOfNotNull drops a missing model title, which leaves a section with no lines but
            // still with its edit button.
            SummarySection(listOfNotNull(state.selectedModel?.title), onEditModel)
            SummarySection(listOfNotNull(state.dealerSummaryText), onEditDealer)
            // The date and the time are each shown through toString and dropped separately. With
            // only a date chosen, the section has one line.
            SummarySection(listOfNotNull(state.selectedDate?.toString(), state.selectedTime?.toString()), onEditDateAndTime)
            val details = state.contactDetails
            // The contact heading is always present, so this section is never empty. The name
            // parts are joined with spaces after nulls are dropped: name Ana, no surname, surname2
            // Ruiz gives "Ana Ruiz". If all three are null, the join gives an empty string, which
            // ifBlank turns into null, and the line is dropped. The company name is shown only
            // when hasCompanyName is true.
            SummarySection(
                listOfNotNull(
                    stringResource(R.string.test_drive_contact_title),
                    listOfNotNull(details?.name?.value, details?.surname?.value, details?.surname2?.value)
                        .joinToString(" ").ifBlank { null },
                    details?.companyName?.value?.takeIf { state.hasCompanyName },
                    details?.email?.value,
                    details?.phone?.value,
                    details?.city?.value,
                ),
                onEditContactDetails,
            )
        }
    }
    // Like the model step, the dialog is composed outside the Scaffold and stays until errorState
    // is cleared. Dismissing it calls onErrorDismiss.
    val error = state.error
    if (error != null) {
        ErrorDialog(error) { onErrorDismiss() }
    }
}

/** One step's choice, its lines, with the button that opens the step again. */
@Composable
private fun SummarySection(lines: List<String>, onEdit: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // weight(1f) gives the text column all the width left of the edit icon, so long lines wrap
        // before they reach the button.
        Column(modifier = Modifier.weight(1f)) {
            // One Text per line, in list order; an empty list leaves the column empty.
            lines.forEach { Text(text = it) }
        }
        IconButton(onClick = onEdit) {
            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
        }
    }
}
