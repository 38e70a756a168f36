package uikit

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import app.ui10.ErrorScreens

/** Shows this error ([ErrorScreens.showError]); its button and its dismissal hand it to [onDismiss]. */
@Composable
fun ErrorInfo.showError(onDismiss: (ErrorInfo) -> Unit) {
    ErrorScreens.showError(this, onDismiss)
}
