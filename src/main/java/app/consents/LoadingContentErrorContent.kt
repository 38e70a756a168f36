/*
 * Defines default composable slots: an error screen drawn on a ViewModelHost receiver and a
 * loading indicator drawn on a ContentHost receiver.
 */
package app.consents

import androidx.compose.runtime.Composable
import ui.loadingcontent.ContentHost
import ui.loadingcontent.ViewModelHost
import app.ui.LoadingIndicator
import app.ui.error.ErrorContent

val ERROR_CONTENT: @Composable ViewModelHost.() -> Unit = { ErrorContent() }

val LOADING_CONTENT: @Composable ContentHost.() -> Unit = { LoadingIndicator() }
