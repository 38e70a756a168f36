package app.biometric

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.biometric.spin.BiometricResetAction
import app.biometric.spin.SpinResetter
import app.biometric.spin.ThemeStore
import app.biometric.spin.BiometricStatusCheck
import app.biometric.spin.TokenCompletion
import app.dispatch9.InputForwarder
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.spin2.BiometricAvailable
import app.state5.BaseViewModel
import kotlinx.coroutines.launch
import app.resources.StringResource
import app.R

class BiometricViewModel(
    val repository: SpinResetter,
    val spinStatusProvider: BiometricStatusCheck,
    private val biometricChecker: BiometricResetAction,
    val spinRequester: ThemeStore,
    private val resourceProvider: StringResource,
    private val eventBus: InputForwarder
) : BaseViewModel<PromptState>(PromptState()) {

    /**
     * Holds no value until assigned elsewhere.
     */
    var snackbarEvent: ErrorResult? = null

    /**
     * Every emission from the repository recomputes the description and availability.
     */
    init {
        viewModelScope.launch {
            FlowHelper.unwrap(repository).collect {
                    updateDialogState()
            }
        }
    }

    /**
     * Clears any error and ends loading; the description always starts with the same base
     * resource.
     */
    private suspend fun updateDialogState() {
        val isEnabled = biometricChecker.checkEnabled()
        val status = spinStatusProvider()
        val available = status == BiometricAvailable

        // Base text from string resources, followed by a hint depending on the biometric setup
        val description = when {
            // Enabled biometrics append a different hint than available but not enabled;
            // unavailable shows the base text alone.
            available && isEnabled ->
                "${resourceProvider.getString(R.string.biometric_description)}\n\n${resourceProvider.getString(R.string.biometric_description_enabled)}"

            available && !isEnabled ->
                "${resourceProvider.getString(R.string.biometric_description)}\n\n${resourceProvider.getString(R.string.biometric_description_disabled)}"

            else ->
                resourceProvider.getString(R.string.biometric_description)
        }

        setState {
            copy(
                error = null,
                isLoading = false,
                isBiometricsAvailable = available,
                description = description
            )
        }
    }
    /**
     * Dispatches a success result before restoring every field to its default.
     */
    fun resetState() {
        eventBus.dispatch(SuccessResult(Unit))
        setState { PromptState() }
    }

    /**
     * Leaves the step without finishing it: an error result of a cancellation (the onboarding flow reads it as
     * the step left, where resetState's success result goes on), then the state starts over.
     */
    fun onBack() {
        eventBus.dispatch(ErrorResult(java.util.concurrent.CancellationException("biometrics setup left")))
        setState { PromptState() }
    }

    companion object {
        /** The dialog-state update under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun sleepHours(viewModel: BiometricViewModel) = viewModel.updateDialogState()
    }
}
