/*
 * Connects the test drive's first step to its view model. The screen gets the view model from
 * Koin, collects its model state and hands that state, with the view model's handlers, to the
 * stateless content. The content draws the step counter with back and close, a progress indicator
 * while loading, the tappable model list, and an error dialog whenever the state holds an error.
 * Every user action goes back to the view model, so no state is kept here.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.contact.LoadingState
import app.contact.ModelSelectionViewModel
import app.contact.modelState
import app.contact.onBack
import app.contact.onClose
import app.contact.onErrorDismiss
import app.contact.onSelectModel
import app.testdrive.TestDriveVehicle
import app.theme2.LocalDimensions
import app.theme2.spacingMedium
import org.koin.androidx.compose.koinViewModel

/** The test drive's first step (route testDriveModelSelection): the models offered, one is chosen. */
@Composable
fun TestDriveModelSelectionScreen() {
    val viewModel = koinViewModel<ModelSelectionViewModel>()
    ViewModelBinder.bind(viewModel)
    // collectAsState recomposes the screen on each new value of readState, and by unwraps it to a
    // plain LoadingState.
    val state by viewModel.modelState.readState.collectAsState()
    // Method references keep the content free of the view model, so it can be driven by any
    // LoadingState and callbacks.
    TestDriveModelSelectionContent(
        state = state,
        onBack = viewModel::onBack,
        onClose = viewModel::onClose,
        onSelectModel = viewModel::onSelectModel,
        onErrorDismiss = viewModel::onErrorDismiss,
    )
}

@Composable
internal fun TestDriveModelSelectionContent(
    state: LoadingState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onSelectModel: (TestDriveVehicle) -> Unit,
    onErrorDismiss: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    val step = state.step
                    if (step != null) {
                        // The title appears only when the state has a step. For example, position
                        // 1 and total 4 are formatted into the test_drive_step_of string; with no
                        // step, the title stays empty.
                        Text(text = stringResource(R.string.test_drive_step_of, step.position, step.total))
                    }
                },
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
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The indicator is drawn above the list, not instead of it, so whatever modelList
            // holds is still shown while loading.
            if (state.isLoading) {
                CircularProgressIndicator()
            }
            LazyColumn {
                // One row per vehicle. clickable comes before padding, so the whole padded,
                // full-width row reacts to a tap and passes that vehicle to onSelectModel.
                items(state.modelList) { vehicle ->
                    Text(
                        text = vehicle.model,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectModel(vehicle) }
                            .padding(LocalDimensions.current.spacingMedium)
                    )
                }
            }
        }
    }
    // The dialog is composed after the Scaffold, outside it, so it covers the whole screen. It
    // stays as long as errorState is non-null, and dismissing it calls onErrorDismiss.
    val error = state.errorState
    if (error != null) {
        ErrorDialog(error) { onErrorDismiss() }
    }
}
