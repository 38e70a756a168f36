package app.ui.error

import androidx.compose.runtime.Composable
import ui.loadingcontent.ErrorUiState

/**
 * The full-screen error of a flow: the error's body, its main action (retry) and the cancel button,
 * which dismisses the error.
 */
@Composable
fun ErrorScreen(
  testTag: String,
  error: ErrorUiState,
  onRetry: () -> Unit,
  onDismiss: () -> Unit,
) {
  ErrorUiComponents.showErrorScreen(testTag, error, onCancel = onDismiss, onMainCta = onRetry)
}
