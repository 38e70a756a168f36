@file:JvmName("ConsentContentFormKt")

package app.screens2

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo

/**
 * The consent screen ([ConsentScreen]) under the argument names the session consent content passes: [description]
 * is the consent body, [buttonLabel] the consent text beside the switch, [titleRes] the title's string and
 * [onConsentToggle] the switch's tap.
 */
@Composable
fun ConsentScreenContent(
    errorInfo: ErrorInfo?,
    isLoading: Boolean,
    isProcessing: Boolean,
    isConsented: Boolean,
    description: String,
    buttonLabel: String,
    titleRes: Int,
    onConsentToggle: () -> Unit,
) = ConsentScreen(
    error = errorInfo,
    isLoading = isLoading,
    isProcessing = isProcessing,
    isConsented = isConsented,
    consentBody = description,
    consentTitle = buttonLabel,
    titleId = titleRes,
    onSwitchClicked = onConsentToggle,
)
