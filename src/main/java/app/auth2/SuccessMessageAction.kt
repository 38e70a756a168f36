package app.auth2

import app.core.handlers.SignOutMessage
import app.logging.FileLogger
import app.status.ui.LoadingViewModel
import app.status.ui.SuccessState
import app.ui9.classTag

class SuccessMessageAction(private val view: LoadingViewModel) {
    /**
     * Attempts to obtain a success message for the loading screen and update the
     * loading status to success to complete the loading process.
     *
     * Upon successfully receiving the success message, it updates the loading status view model data
     * to reflect the message. If no message is available, it logs that instead.
     *
     */
    fun run() {
        // Only the first item of the source is read; a null there skips the state update and logs
        // a warning instead.
        val successMessage = view.source.invoke() as SignOutMessage?
        successMessage?.apply {
            // The cast assumes the view is already in SuccessState and fails otherwise; copy keeps
            // every other field unchanged.
            val success = view.state as SuccessState
            view.setState(success.copy(
                title = title,
                description = message,
                primaryButtonTitle = buttonTitle
            ))
        } ?: FileLogger.w("*MS:" + classTag(view), "No success message provided")
    }
}
