/*
 * Turns a Throwable into an ErrorUiState in one of three ways: details from an ApiErrorException
 * that has a displayError, a no-internet state for an IOException, or a standard fallback. The
 * ErrorActions block decides which recovery codes may become a CustomErrorAction.
 */
package ui.loadingcontent

import api.error.ApiErrorException
import java.io.IOException

fun mapToErrorUiState(e: Throwable?): ErrorUiState = mapToErrorUiState(e) {}

fun mapToErrorUiState(e: Throwable?, block: ErrorActions.() -> Unit): ErrorUiState {
    val bravelin = ErrorActions(block)
    // A null throwable or any other exception type leaves error null, so displayError and
    // errorCode are null and the code stays hidden.
    val error = (e as? ApiErrorException)?.errorDetails
    val displayError = error?.displayError
    val errorCode = error?.errorCode
    val errorCodeVisible = !errorCode.isNullOrEmpty()

    // IOException is only checked when no displayError exists.
    return if (displayError != null) {
        val content = displayError.message?.let {
            ErrorUiStateCustom(it.displayHeadline, it.displayMessage)
        } ?: ErrorUiStateStandard
        // Only actions enabled in the ErrorActions block become a custom CTA
        val recoveryAction = displayError.recoveryAction?.let { recoveryAction ->
            val actionState = CarStatus.entries.find { it.code == recoveryAction.code }
            // For example, a recovery code matching Retry gives a CustomErrorAction with the
            // default actions, but gives ErrorNoAction if block removed Retry; an unknown code
            // also gives ErrorNoAction.
            if (actionState != null && bravelin.actions.contains(actionState)) {
                CustomErrorAction(
                    text = recoveryAction.displayLabel,
                    action = actionState,
                )
            } else {
                ErrorNoAction
            }
        } ?: ErrorNoAction
        // The phone line shows whenever the phone object exists, even with a null displayNumber,
        // while the email needs non-blank text.
        val phoneNumber = displayError.phoneNumber
        ErrorUiState(
            content = content,
            errorCode = errorCode ?: "",
            isErrorCodeVisible = errorCodeVisible,
            phoneNumber = phoneNumber?.displayNumber ?: "",
            phoneNumberUri = phoneNumber?.uriNumber ?: "",
            isPhoneNumberVisible = phoneNumber != null,
            emailAddress = displayError.emailAddress ?: "",
            isEmailAddressVisible = !displayError.emailAddress.isNullOrBlank(),
            mainCta = recoveryAction,
        )
    } else if (e is IOException) {
        ErrorUiState(
            content = ErrorUiStateNoInternet,
            errorCode = "",
            isErrorCodeVisible = false,
            phoneNumber = "",
            phoneNumberUri = "",
            isPhoneNumberVisible = false,
            emailAddress = "",
            isEmailAddressVisible = false,
            mainCta = CarStatusRepository,
        )
    } else {
        ErrorUiState(
            content = ErrorUiStateStandard,
            errorCode = errorCode ?: "",
            isErrorCodeVisible = errorCodeVisible,
            phoneNumber = "",
            phoneNumberUri = "",
            isPhoneNumberVisible = false,
            emailAddress = "",
            isEmailAddressVisible = false,
            mainCta = StandardErrorAction,
        )
    }
}
