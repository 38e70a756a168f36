package errors

import androidx.compose.runtime.Composable

/** The error slot's message of a loading-content screen: [app.ui.error.ErrorMessage]. */
@Composable
fun ErrorMessage(text: String) = app.ui.error.ErrorMessage(text)
