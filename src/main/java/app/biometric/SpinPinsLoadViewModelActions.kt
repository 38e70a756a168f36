package app.biometric

import app.flow3.ErrorResult
import app.spin2.SpinException2
import kotlin.coroutines.cancellation.CancellationException

/*
 * What the S-PIN entry screen (app.screens2.WindowScreens' PinScreen) calls on SpinPinsLoadViewModel. The entered
 * digits are kept as the state's pins (four at most); the fourth digit sends the S-PIN for verification, as the
 * load's verification does (SpinLoadCoroutine): a correct S-PIN is kept in the screen model and the screen's outcome
 * posted as a success, a wrong one clears the digits with a message. Back and "forgot S-PIN" end the entry without an
 * S-PIN (an error result on the screen's channel, which the caller's flow reads).
 */

/** The S-PIN is four digits. */
private const val SPIN_LENGTH = 4

/** Loads the screen (the request's title, the biometric S-PIN if one is saved). */
fun SpinPinsLoadViewModel.onLoad() = loadInitialData()

/** Leaves the entry without an S-PIN. */
fun SpinPinsLoadViewModel.onBack() = resources.emit(ErrorResult(CancellationException("SPIN entry cancelled")))

/** Adds [digit]; the fourth one sends the S-PIN. */
fun SpinPinsLoadViewModel.onAddNumber(digit: Int) {
    if (state.pins.size >= SPIN_LENGTH || state.isProcessing) return
    updateState { copy(pins = pins + digit.toString(), isSpinIncorrect = false) }
    if (state.pins.size == SPIN_LENGTH) onProcessSpin()
}

/** Removes the last digit entered. */
fun SpinPinsLoadViewModel.onRemoveNumber() = updateState { copy(pins = pins.dropLast(1)) }

/** Sends the entered S-PIN for verification (one at a time), as the load verifies a saved one. */
fun SpinPinsLoadViewModel.onProcessSpin() = SpinLoadCoroutine(this).verify(state.pins.joinToString(""))

/**
 * Leaves the entry because the user forgot the S-PIN: the S-PIN change (SpinChangeHandler) takes this error,
 * SpinException2, as the start of the S-PIN reset (SpinRotation); a vehicle command's request ends without an S-PIN.
 */
fun SpinPinsLoadViewModel.onForgotSpin() = resources.emit(ErrorResult(SpinException2("SPIN forgotten")))

/** The error screen's button: the error is cleared and the screen loaded again. */
fun SpinPinsLoadViewModel.onChange(@Suppress("UNUSED_PARAMETER") action: Int) {
    updateState { copy(error = null) }
    loadInitialData()
}
