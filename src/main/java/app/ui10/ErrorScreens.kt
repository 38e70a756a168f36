package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state5.CodeErrorType
import app.state5.CustomId
import app.state5.DefaultErrorType
import app.state5.ErrorInfo
import app.state5.ServerErrorType
import app.state5.TimeoutErrorType
import client.LocalizedStrings
import host.hostAndroidView
import hostconfig.HostConfig

object ErrorScreens {
    @Composable
    fun showError(error: ErrorInfo, onErrorPrimaryButtonClick: ((ErrorInfo) -> Unit), onErrorSecondaryButtonClick: ((ErrorInfo) -> Unit)? = null) {
        // A click anywhere on the hosted view runs the primary handler, the same one the primary
        // button uses.
        hostAndroidView(
            onClick = {
                onErrorPrimaryButtonClick.invoke(error)
            },
            modifier = HostConfig(22, true),
        ) { showErrorContent(error, onErrorPrimaryButtonClick, onErrorSecondaryButtonClick) }
    }

    @Composable
    private fun showErrorContent(error: ErrorInfo, onErrorPrimaryButtonClick: ((ErrorInfo) -> Unit), onErrorSecondaryButtonClick: ((ErrorInfo) -> Unit)?) {
        when (error.type) {
            // Default and custom errors share the one screen that shows the error's own title,
            // description and button texts. A missing secondary button title is passed as an empty
            // string.
            DefaultErrorType, is CustomId -> {
                ErrorScreen(
                    errorTitle = error.customTitle,
                    errorDescription = error.customDescription,
                    errorStackId = error.stackId,
                    appInfo = error.appVersion,
                    dateTimeText = error.dateTime,
                    buttonText = error.customPrimaryButtonTitle,
                    onActionButtonClick = {
                        onErrorPrimaryButtonClick.invoke(error)
                    },
                    actionSecondaryButton = error.customSecondaryButtonTitle ?: "",
                    result = error.traceId,
                    onSecondaryButtonClicked = {
                        onErrorSecondaryButtonClick?.invoke(error)
                    }
                )

            }
            // The code, timeout and server dialogs take only the primary handler, so a secondary
            // handler passed to showError has no effect for these types.
            CodeErrorType -> ErrorWithCodeDialog(
                stackId = error.stackId,
                result = error.traceId,
                appInfo = error.appVersion,
                dateTimeText = error.dateTime,
                onActionButtonClick = {
                    onErrorPrimaryButtonClick.invoke(error)
                },
                onActionError = null
            )

            TimeoutErrorType -> TimeoutErrorDialog(
                stackId = error.stackId,
                appInfo = error.appVersion,
                dateTimeText = error.dateTime,
                onActionButtonClick = {
                    onErrorPrimaryButtonClick.invoke(error)
                },
                onActionError = null
            )

            ServerErrorType -> ServerErrorDialog(
                stackId = error.stackId,
                appInfo = error.appVersion,
                dateTimeText = error.dateTime,
                onActionButtonClick = {
                    onErrorPrimaryButtonClick.invoke(error)
                },
                onActionError = null
            )
        }
    }

    @Composable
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
}
