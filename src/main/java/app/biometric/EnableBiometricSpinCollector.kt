/*
 * Runs one attempt to enable biometric S-PIN and writes the outcome into the activation view
 * model's state. It checks biometric availability first, then takes the latest S-PIN value from
 * the loader, and only then validates it; either missing precondition ends the attempt in the
 * Error state without calling the validator. A successful validation moves the state to Completed,
 * while a failed one builds a fresh ActivationUiState whose message and header are chosen by the
 * failure's code. Each path updates the state exactly once.
 */
package app.biometric

import app.R
import app.errors.RequiredSpinException
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.ui9.logSuspended
import app.spin2.SpinAvailability
import app.spin2.SpinException
import kotlinx.coroutines.CoroutineScope

internal class EnableBiometricSpinCollector(
    private val viewModel: ActivationViewModel
) {
    suspend fun collect(scope: CoroutineScope) {
        val availability = viewModel.checker.getAvailability()

        // Any availability other than Available counts as unavailable; copy keeps the existing
        // errorMessage and errorHeader, so this path sets no new error texts.
        if (availability != SpinAvailability.Available) {
            val biometricError = IllegalStateException("Unable to set biometric S-PIN. Biometric is not available.")

            viewModel.updateState(
                newState = viewModel.state.copy(
                    activationState = ActivationState.Error,
                    error = ErrorResult(cause = biometricError)
                )
            )
            return
        }

        // A missing latest entry and an entry whose value is null are treated the same and both
        // lead to the required S-PIN error.
        val value = viewModel.loader.latest()?.value

        if (value == null) {
            val spinError = RequiredSpinException("Required S-PIN is not available")

            viewModel.updateState(
                newState = viewModel.state.copy(
                    activationState = ActivationState.Error,
                    error = ErrorResult(cause = spinError)
                )
            )
            return
        }

        val pinSetResult = viewModel.validator.validate(value = value)

        val newState = when (pinSetResult) {
            is SuccessResult<*> -> {
                val newState = viewModel.state.copy(activationState = ActivationState.Completed)

                scope.logSuspended { "Biometric S-PIN is set" }

                newState
            }
            is ErrorResult -> {
                // A cause that is not a SpinException gives a null code, which falls through to
                // the common message and the retry-from-settings header.
                val exception = pinSetResult.cause as? SpinException
                val pinCode = exception?.code

                // Example: code 7 picks the not-match message with the plain retry header, while
                // code 11 picks the unauthorized-access message with the change-PIN-and-retry
                // header.
                val message = when (pinCode) {
                    7 ->
                        viewModel.strings.getString(R.string.biometric_pin_error_not_match_with_previous_pin)

                    11 ->
                        viewModel.strings.getString(R.string.biometric_pin_error_unauthorized_access)

                    else ->
                        viewModel.strings.getString(R.string.msg_biometric_pins_error_common)
                }

                val withdrawMessage =
                    if (pinCode == 11) {
                        viewModel.strings.getString(R.string.biometric_pin_error_change_pin_and_retry_from_biometric_settings)
                    } else {
                        viewModel.strings.getString(R.string.biometric_pin_error_retry_from_biometric_settings)
                    }

                // Built from scratch rather than copied, so every field is replaced; the
                // validator's error is kept as the parent of the new error.
                val newState = ActivationUiState(
                    activationState = ActivationState.Error,
                    error = ErrorResult(
                        cause = IllegalStateException("Unable to set biometric S-PIN"),
                        parent = pinSetResult
                    ),
                    errorMessage = message,
                    errorHeader = withdrawMessage
                )

                scope.logSuspended { "Unable to set biometric S-PIN" }

                newState
            }
        }

        viewModel.updateState(newState = newState)
    }
}
