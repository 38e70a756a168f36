package feedback

import androidx.compose.runtime.Composable

/** The hint under the automatic updates switch after a failed update (the firmware screen's UpdateErrorMessage). */
@Composable
fun ErrorMessage() = app.bridge.UpdateErrorMessage()
