/*
 * Pairs an error with the callback for dismissing it.
 */
package app.checkout2

import app.state5.ErrorInfo

data class OverlayErrorState(
    val error: ErrorInfo,
    val onErrorDismiss: () -> Unit
)
