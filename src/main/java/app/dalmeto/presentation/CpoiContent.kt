/*
 * Draws one section of the screen from the view model's state, and sends UI events back to the
 * view model. The section to draw depends on kind.
 */
package app.dalmeto.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose3.AppLocalization

// Kind 0 renders the header, any other kind renders the details.
@Composable
internal fun CpoiContent(viewModel: SettingsViewModel, kind: Int) {
    when (kind) {
        0 -> {
            // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least
            // STARTED.
            val headerState by viewModel.headerState.collectAsStateWithLifecycle()
            // The cast throws if the provided LocalUi is not a CpoiUi.
            val cpoiUi = AppLocalization.LocalUi.current as CpoiUi
            // Passing onUiEvent as a function reference lets header interactions reach the view
            // model.
            cpoiUi.HeaderContent(headerState, viewModel::onUiEvent)
        }
        else -> {
            val detailsState by viewModel.detailsState.collectAsStateWithLifecycle()
            val cpoiUi = AppLocalization.LocalUi.current as CpoiUi
            cpoiUi.DetailsContent(detailsState, viewModel::onUiEvent)
        }
    }
}
