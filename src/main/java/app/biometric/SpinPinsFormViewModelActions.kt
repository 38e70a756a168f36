package app.biometric

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.spin.SpinScreenModel
import app.spin2.Spin
import app.spin2.SpinOperation
import app.ui10.toErrorState
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import app.R

/*
 * What the new S-PIN form (app.screens2's NumberScreen, the S-PIN change's apply step: ApplySpinAction pending on the
 * request processor) calls on SpinPinsFormViewModel. The form's state is ScreenState, whose fields NumberScreen names
 * pinDigits (pins), screenRefreshRequired (spinErrorMessage), message (title), messageUi (firstSpin) and loading
 * (isProcessing), in the order showMessage sets them. The new S-PIN is typed twice: four digits that SpinValidator
 * accepts are kept as the first S-PIN (showMessage asks for it again), four that repeat it are committed through
 * SpinCommitter (POST api/v1/spin), as the left-out SpinSubmitCoroutine does; a commit that went through shows the
 * completion, whose button ends the step. The step's outcome is answered on the request processor (InputForwarder).
 */

/** The S-PIN is four digits. */
private const val SPIN_LENGTH = 4

/** Leaves the form without a new S-PIN: the change ends. */
fun SpinPinsFormViewModel.onBack() = resources.emit(ErrorResult(CancellationException("S-PIN change cancelled")))

/** Adds [digit]; the fourth one takes the first S-PIN, or the repeat that commits it. */
fun SpinPinsFormViewModel.onAddNumber(digit: Int) {
    if (state.pins.size >= SPIN_LENGTH) return
    updateState { copy(pins = pins + Spin(digit.toString())) }
    if (state.pins.size < SPIN_LENGTH || state.isProcessing) return
    val pin = state.pins.joinToString("") { it.value }
    val firstSpin = state.firstSpin
    when {
        // A rejected first S-PIN (a run, one repeated digit) clears the digits for a fresh entry
        firstSpin == null && !sessionStore(Spin(pin)) ->
            updateState { copy(pins = emptyList(), spinErrorMessage = strings.getString(R.string.spin_error_too_simple)) }
        firstSpin == null -> showMessage(pin)
        firstSpin.value == pin -> submit(pin)
        // A repeat that differs clears the digits; the first S-PIN is kept
        else -> updateState { copy(pins = emptyList(), spinErrorMessage = strings.getString(R.string.spin_mismatch)) }
    }
}

/** Removes the last digit entered. */
fun SpinPinsFormViewModel.onRemoveNumber() = updateState { copy(pins = pins.dropLast(1)) }

/** The error screen's button: the error cleared, the confirmed S-PIN committed again. */
fun SpinPinsFormViewModel.onRetry() {
    updateState { copy(error = null) }
    state.firstSpin?.let { submit(it.value) }
}

/** The completion's button: the step ends with the new S-PIN set. */
fun SpinPinsFormViewModel.onFinish() = resources.emit(SuccessResult(Unit))

/** Commits [spin] as the new S-PIN (kept as the screen model's subtitle for the committer). */
private fun SpinPinsFormViewModel.submit(spin: String) {
    viewModelScope.launch {
        updateState { copy(isProcessing = true) }
        (formatter.owner as SpinScreenModel).subtitle = spin
        // A reset's new S-PIN is not committed here
        if (FlowHelper.readValue(repository) == SpinOperation.ResetSpin) {
            updateState { copy(isProcessing = false) }
            resources.emit(SuccessResult(Unit))
            return@launch
        }
        when (val result = timer.handle(Unit)) {
            is ErrorResult -> updateState { copy(error = result.toErrorState(strings), isProcessing = false) }
            else -> {
                dispatcher.resetBiometric()
                updateState { copy(isProcessing = false, isCompleted = true) }
            }
        }
    }
}
