package errorscreen

import androidx.compose.runtime.Composable
import app.ui.error.ErrorUiComponents
import ui.loadingcontent.ErrorUiState

/**
 * The full-screen error of the onboarding screens: the error's text and actions, tagged with
 * [testTag]; the main action retries.
 */
@Composable
fun showErrorScreen(testTag: String, error: ErrorUiState, onRetry: () -> Unit) =
    ErrorUiComponents.showErrorScreen(testTag = testTag, uiState = error, onMainCta = onRetry)
