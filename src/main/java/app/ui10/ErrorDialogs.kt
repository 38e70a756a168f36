/*
 * Builds full-screen error views in Compose. The three dialog functions read their title,
 * description and button text from string resources and pass them to ErrorScreen. ErrorScreen gets
 * a RequestHandler view model through Koin and builds a retry callback from the code, trace,
 * version and time values; the callback launches an ErrorReportSender call in the view model's
 * scope. ErrorScreenContent only lays out what it is given, so the preview calls it directly with
 * sample values.
 */
@file:JvmName("ErrorDialogs")
package app.ui10

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.errors.RequestHandler
import app.errors.ErrorReportSender
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import org.koin.androidx.compose.koinViewModel

@Composable
fun ErrorScreen(
    title: String,
    description: String,
    codeNumber: String,
    appVersion: String,
    timestamp: String,
    primaryButtonTitle: String,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    traceId: String? = null,
    onAction: () -> Unit = {},
    footer: (@Composable () -> Unit)? = null,
) {
    // Previews show sample content instead of resolving the view model
    if (LocalInspectionMode.current) {
        // Returns right after drawing the sample, so the Koin lookup below is never reached in
        // inspection mode and the caller's arguments are not shown there.
        ErrorScreenPreview()
        return
    }
    // Get the ViewModel from Koin
    val viewModel = koinViewModel<RequestHandler>()
    // A null traceId is dropped by filterNotNull below, so the report gets three values instead of
    // four when no trace is given.
    val params = listOf(codeNumber, traceId, appVersion, timestamp)
    // Compose compares the keys by equality, so a new list holding the same four values on
    // recomposition keeps the same lambda, and any changed value builds a new one.
    val onRetry: () -> Unit = remember(viewModel, params) {
        { viewModel.viewModelScope.launch { ErrorReportSender(viewModel, params.filterNotNull())() } }
    }
    // A null footer becomes an empty composable because the content function takes a non-null
    // slot.
    ErrorScreenContent(
        title = title,
        description = description,
        codeNumber = codeNumber,
        appVersion = appVersion,
        timestamp = timestamp,
        primaryButtonTitle = primaryButtonTitle,
        onPrimaryClick = onPrimaryClick,
        modifier = modifier,
        subtitle = subtitle,
        traceId = traceId,
        onAction = onAction,
        footer = footer ?: {},
        onRetry = onRetry
    )
}

@Composable
fun ErrorScreenContent(
    title: String,
    description: String,
    codeNumber: String,
    appVersion: String,
    timestamp: String,
    primaryButtonTitle: String,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    traceId: String? = null,
    onAction: () -> Unit = {},
    footer: @Composable () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // The Scaffold's inner padding is applied to the body column, so title, description and footer
    // stay clear of the bottom bar.
    Scaffold(
        bottomBar = {
            Column {
                TextButton(onClick = onRetry) {
                    // Joins the non-null values one per line, which gives four lines with the
                    // preview values and three when traceId is null.
                    Text(listOfNotNull(codeNumber, traceId, appVersion, timestamp).joinToString("\n"))
                }
                Button(onClick = onPrimaryClick) {
                    Text(primaryButtonTitle)
                }
                // With the default empty subtitle the action button is not drawn, so onAction can
                // only be reached when a caller passes text.
                if (subtitle.isNotEmpty()) {
                    TextButton(onClick = onAction) {
                        Text(subtitle)
                    }
                }
            }
        },
    ) { padding ->
        Column(modifier = modifier.padding(padding)) {
            Text(title)
            Text(description)
            footer()
        }
    }
}


@Composable
@Preview
fun ErrorScreenPreview() {
    // No subtitle or onRetry is passed, so the preview shows no action button and the code button
    // does nothing.
    ErrorScreenContent(
        title = "My title",
        description = "Error description",
        codeNumber = "Code no. 0202.x02020.zx",
        appVersion = "App Version: 6.0.0",
        timestamp = "2020-06-30 14:21:35",
        primaryButtonTitle = "Primary button",
        onPrimaryClick = {},
        traceId = "Trace ID: abcd1234",
        footer = {}
    )
}

@Composable
fun ErrorWithCodeDialog(
    codeNumber: String,
    description: String?,
    appVersion: String,
    timestamp: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(R.string.error_dialog_title_with_code)
    val desc = stringResource(R.string.error_dialog_description)
    val btnText = stringResource(R.string.button_ok)

    // The description parameter is passed as traceId, so it appears as an extra line in the code
    // button and in the report values, and is left out when it is null.
    ErrorScreen(
        title = title,
        description = desc,
        codeNumber = codeNumber,
        appVersion = appVersion,
        timestamp = timestamp,
        primaryButtonTitle = btnText,
        onPrimaryClick = onButtonClick,
        traceId = description,
        modifier = modifier
    )
}

@Composable
fun TimeoutErrorDialog(
    codeNumber: String,
    appVersion: String,
    timestamp: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(R.string.timeout_error_dialog_title)
    val desc = stringResource(R.string.timeout_error_dialog_description)
    val btnText = stringResource(R.string.button_ok)
    // Passes no traceId, so only the code, version and timestamp are shown and sent; the server
    // variant below differs only in its string resources.
    ErrorScreen(
        title = title,
        description = desc,
        codeNumber = codeNumber,
        appVersion = appVersion,
        timestamp = timestamp,
        primaryButtonTitle = btnText,
        onPrimaryClick = onButtonClick,
        modifier = modifier
    )
}

@Composable
fun ServerErrorDialog(
    codeNumber: String,
    appVersion: String,
    timestamp: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(R.string.server_error_dialog_title)
    val desc = stringResource(R.string.server_error_dialog_description)
    val btnText = stringResource(R.string.button_ok)
    ErrorScreen(
        title = title,
        description = desc,
        codeNumber = codeNumber,
        appVersion = appVersion,
        timestamp = timestamp,
        primaryButtonTitle = btnText,
        onPrimaryClick = onButtonClick,
        modifier = modifier
    )
}

