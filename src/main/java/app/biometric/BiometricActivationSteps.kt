package app.biometric

import androidx.lifecycle.viewModelScope
import app.flow3.SuccessResult
import app.spin2.SpinCommand
import app.spin2.SpinMode
import app.spin2.SpinOperation
import kotlinx.coroutines.launch

// The biometric S-PIN activation screen (app.ui9 BiometricActivationScreens) over FilterViewModel: the offer
// shown after the S-PIN is created, changed or reset, the activation through the biometric prompt, and the
// outcome handed to the S-PIN flow's channel.

/** The screen's state under the name the screen gives it. */
internal typealias BiometricActivationState = BiometricSpinState

/** The offer dialog's texts (title, message, skip button). */
internal typealias BiometricActivationOffer = SpinSuggestDialogState

/** The S-PIN pins shown behind the biometric prompt while it activates. */
typealias BiometricActivationError = SpinPinsBackgroundState

/** The offer to show, none once answered or when the S-PIN is activated straight away. */
internal val BiometricSpinState.offer: SpinSuggestDialogState? get() = spinSuggestDialogState

/** The pins background behind the biometric prompt. */
internal val BiometricSpinState.error: SpinPinsBackgroundState? get() = spinPinsBackgroundState

/** The biometric prompt runs (its end finishes the activation). */
internal val BiometricSpinState.finished: Boolean get() = isActivateBiometric

/**
 * The screen's first state, by the S-PIN flow's mode: activated straight away (the prompt over the pins, no
 * offer), else the offer for a created, changed or reset S-PIN.
 */
internal suspend fun FilterViewModel.loadInitialState() {
    // The S-PIN screen model's status under the mode's names: the change in progress, the reset, the activation
    val mode = when (val status = modeSource.invoke()) {
        SpinOperation.ChangeSpin -> SpinMode.ChangeSpin
        SpinOperation.ResetSpin -> SpinMode.ResetBiometricSpin
        SpinCommand.ActivateBiometricSpin -> SpinMode.ActivateBiometricSpin
        else -> status as SpinMode?
    }
    val newState = if (mode == SpinMode.ActivateBiometricSpin) {
        state.copy(isActivateBiometric = true, spinPinsBackgroundState = SpinPinsBackgroundState())
    } else {
        state.copy(spinSuggestDialogState = buildSuggestDialogState(mode))
    }
    setState(newState)
}

/** The offer declined: the S-PIN flow goes on without the biometric S-PIN. */
internal fun FilterViewModel.onSkip() {
    setState(state.copy(spinSuggestDialogState = null))
    eventChannel.dispatch(SuccessResult(Unit))
}

/** The offer taken: the biometric prompt opens over the S-PIN pins. */
internal fun FilterViewModel.onSetBiometric() {
    setState(state.copy(spinSuggestDialogState = null, isActivateBiometric = true,
        spinPinsBackgroundState = SpinPinsBackgroundState()))
}

/** The biometric prompt ended: the activation is signalled, then the flow's success. */
internal fun FilterViewModel.onBiometricActivationFinish() {
    setState(state.copy(isActivateBiometric = false))
    viewModelScope.launch { ActivationSignalCollector(this@onBiometricActivationFinish).collect() }
}
