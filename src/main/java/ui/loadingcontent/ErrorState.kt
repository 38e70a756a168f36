/*
 * Holds everything an error screen shows, with message and description resolving their text either
 * from the custom content or from string resources.
 */
package ui.loadingcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

data class ErrorUiState(
    val content: ErrorUiStateContent,
    val errorCode: String,
    val isErrorCodeVisible: Boolean,
    val phoneNumber: String,
    val phoneNumberUri: String,
    val isPhoneNumberVisible: Boolean,
    val emailAddress: String,
    val isEmailAddressVisible: Boolean,
    val mainCta: ChargeStatements,
) {
    /** The headline, the text and the code line that the error body shows. */
    val message: String @Composable get() = when (content) {
        is ErrorUiStateCustom -> content.headline
        ErrorUiStateGeneric -> stringResource(R.string.error_generic_headline)
        ErrorUiStateUnknown -> stringResource(R.string.error_unknown_headline)
    }
    /**
     * Custom content supplies its own body text, while generic and unknown content read localized
     * strings, so this getter works only inside composition.
     */
    val description: String @Composable get() = when (content) {
        is ErrorUiStateCustom -> content.message
        ErrorUiStateGeneric -> stringResource(R.string.error_generic_text)
        ErrorUiStateUnknown -> stringResource(R.string.error_unknown_text)
    }
    /**
     * Returns the code even when isErrorCodeVisible is false.
     */
    val details: String get() = errorCode
}
