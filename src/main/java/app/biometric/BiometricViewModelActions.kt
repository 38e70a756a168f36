package app.biometric

import kotlinx.coroutines.flow.StateFlow

/*
 * What the biometrics onboarding step (app.screens2.OnboardingScreens' BiometricsSetupScreen) reads and calls on
 * BiometricViewModel. Setting up biometrics opens the activation step; when it ends, the S-PIN request runs and the
 * progress shows (ShowDialogCoroutine). Skipping, continuing without biometrics and confirming the dialog end the
 * step with success (resetState); back ends it without success (an error result of a cancellation, which the
 * onboarding flow reads as the step left). Dismissing an error clears it.
 */

/** The screen's state. */
val BiometricViewModel.stateSource: StateFlow<PromptState> get() = readState

/** Opens the activation step. */
fun BiometricViewModel.onSetUpBiometrics() = setState { copy(isActivateBiometrics = true) }

/** The activation step ended: requests the S-PIN and shows the progress. */
fun BiometricViewModel.onBiometricsActivationFinish() {
    launch { ShowDialogCoroutine(this@onBiometricsActivationFinish).run() }
}

/** Goes on without biometrics. */
fun BiometricViewModel.onSkip() = resetState()

/** Goes on (biometrics are not available). */
fun BiometricViewModel.onUnderstood() = resetState()

/** Confirms the dialog and goes on. */
fun BiometricViewModel.onDialogUnderstood() = resetState()

/** Clears the shown error. */
fun BiometricViewModel.onErrorDismiss() = setState { copy(error = null) }
