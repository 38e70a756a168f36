/*
 * Turns an ErrorInfo into a full-width Compose dialog whose body depends on the error's type, and
 * also offers a waiting top bar built on ScaffoldWithToolbar. show and the invoke operator both
 * delegate to showError, which wraps showErrorContent in a Dialog. showErrorContent sends custom
 * errors to ErrorScreen and sends the unknown, connection and server kinds to their own dialogs.
 * Each handler gets back the same ErrorInfo that was shown, so the caller decides what closing it
 * means.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state5.ConnectionErrorType
import app.state5.CustomId
import app.state5.ErrorInfo
import app.state5.ServerErrorType
import app.state5.UnknownErrorType
import client.LocalizedStrings
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog

object ErrorScreens {
    /** [showError] under the name the vehicle feedback screen calls. */
    @Composable
    fun show(error: ErrorInfo, onErrorPrimaryButtonClick: ((ErrorInfo) -> Unit), onErrorSecondaryButtonClick: ((ErrorInfo) -> Unit)? = null) =
        showError(error, onErrorPrimaryButtonClick, onErrorSecondaryButtonClick)

    /**
     * Dismissing the dialog by back press or outside tap calls the primary handler with the same
     * error, so callers see dismissal and the primary button as one event.
     */
    @Composable
    fun showError(error: ErrorInfo, onErrorPrimaryButtonClick: ((ErrorInfo) -> Unit), onErrorSecondaryButtonClick: ((ErrorInfo) -> Unit)? = null) {
        // With usePlatformDefaultWidth set to false, the content is not held to the platform's
        // default dialog width.
        Dialog(
            onDismissRequest = {
                onErrorPrimaryButtonClick.invoke(error)
            },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) { showErrorContent(error, onErrorPrimaryButtonClick, onErrorSecondaryButtonClick) }
    }

    @Composable
    private fun showErrorContent(error: ErrorInfo, onErrorPrimaryButtonClick: ((ErrorInfo) -> Unit), onErrorSecondaryButtonClick: ((ErrorInfo) -> Unit)?) {
        // CustomId is matched by type and the other three kinds by equality. Only the CustomId
        // branch uses the custom texts and the secondary handler.
        when (error.type) {
            is CustomId -> {
                // A null secondary title becomes an empty subtitle, and without a secondary
                // handler the onAction tap does nothing.
                ErrorScreen(
                    title = error.customTitle,
                    description = error.customDescription,
                    codeNumber = error.stackId,
                    appVersion = error.appVersion,
                    timestamp = error.dateTime,
                    primaryButtonTitle = error.customPrimaryButtonTitle,
                    onPrimaryClick = {
                        onErrorPrimaryButtonClick.invoke(error)
                    },
                    subtitle = error.customSecondaryButtonTitle ?: "",
                    traceId = error.traceId,
                    onAction = {
                        onErrorSecondaryButtonClick?.invoke(error)
                    }
                )

            }
            // Unknown errors show the trace id as their description, next to the stack id used as
            // the code number.
            UnknownErrorType -> ErrorWithCodeDialog(
                codeNumber = error.stackId,
                description = error.traceId,
                appVersion = error.appVersion,
                timestamp = error.dateTime,
                onButtonClick = {
                    onErrorPrimaryButtonClick.invoke(error)
                },
            )

            // Connection and server errors show only the code, app version and time, and they
            // close through the primary handler.
            ConnectionErrorType -> TimeoutErrorDialog(
                codeNumber = error.stackId,
                appVersion = error.appVersion,
                timestamp = error.dateTime,
                onButtonClick = {
                    onErrorPrimaryButtonClick.invoke(error)
                },
            )

            ServerErrorType -> ServerErrorDialog(
                codeNumber = error.stackId,
                appVersion = error.appVersion,
                timestamp = error.dateTime,
                onButtonClick = {
                    onErrorPrimaryButtonClick.invoke(error)
                },
            )
        }
    }

    /**
     * The title is localized on each composition and shown in a non-scrolling toolbar with no
     * body. Close clicks go straight to onCloseClicked.
     */
    @Composable
    @JvmStatic
    fun showWaitingTopBar(
        modifier: Modifier,
        enabled: Boolean,
        onCloseClicked: () -> Unit,
    ) {
        // The enabled flag decides whether the close button is shown, not whether it reacts.
        val title =  LocalizedStrings.localize("waiting_top_bar_title")

        ScaffoldWithToolbar(
            modifier =  modifier,
            toolbarTitle =  title,
            showCloseButton =  enabled,
            disableScroll = true,
            body = null,
            onCloseClicked = onCloseClicked

        )
    }

    /** `ErrorScreens(error, onAction)`: [showError] with [onAction] as the primary handler (the charging profiles' call). */
    @Composable
    operator fun invoke(error: ErrorInfo, onAction: (ErrorInfo) -> Unit) = showError(error, onAction)
}
