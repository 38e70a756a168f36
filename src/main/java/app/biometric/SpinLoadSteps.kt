package app.biometric

import app.biometric.spin.RefreshTokenSetter
import app.biometric.spin.SessionHandle
import app.biometric.spin.SyncUseCase
import app.biometric.spin.TokenCollector
import app.di33.DispatchLambda
import app.dispatch9.InputForwarder
import app.flow3.Result
import app.flow3.SettledResult
import app.spin.VerifySpinCall

/**
 * The steps of the S-PIN screen's load (SpinLoadCoroutine) under the names it calls them by.
 */

/** The S-PIN saved for biometric use, through the biometric prompt ([SyncUseCase.resumeSpin]). */
suspend fun SyncUseCase.execute(): Any? = resumeSpin()

/** Posts the screen's outcome (the S-PIN entered, or why there is none) to its channel. */
fun InputForwarder.emit(result: Result<*>) = dispatch(result)

/** The S-PIN screen's model that the entered S-PIN is kept in. */
val RefreshTokenSetter.screenModel: SessionHandle get() = owner

/**
 * Checks [spin] with the backend: the verification's status and, for a wrong or locked S-PIN, the
 * remaining tries and the lock's waiting time (SpinVerificationResult), or the request's error.
 */
suspend fun TokenCollector.verify(spin: String): SettledResult<*> =
    repository.repository.fetch({ VerifySpinCall(repository.store, spin)() }, DispatchLambda(5), null)
