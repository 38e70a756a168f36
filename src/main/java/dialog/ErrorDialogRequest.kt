package dialog

import app.flow3.ErrorResult

/**
 * An error to show as a dialog. With [errorTitle] and [errorButton] the screen's own texts are shown (as a warning
 * dialog that waits for the user's answer); without them the error gets the app's standard error overlay.
 */
data class ErrorDialogRequest(
    val errorResult: ErrorResult,
    val errorTitle: String? = null,
    val errorButton: DialogButtons? = null,
)
