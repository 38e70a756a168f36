package app.biometric.spin

import app.dispatch9.StateHandler
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.spin.SpinScreenModel
import app.spin2.Spin
import app.spin2.SpinCommand
import app.spin2.SpinError
import app.spin2.SpinException2
import kotlinx.coroutines.sync.withLock

/**
 * Asks the user for the S-PIN that a vehicle command needs: the command is put on the S-PIN screen
 * model, TokenCompletion opens the S-PIN screen and suspends until it answers, and the S-PIN that
 * the screen wrote into the model is the result. The model's lock lets one request run at a time. A forgotten
 * S-PIN is reset on the way (SpinRotation), the reset's new S-PIN being the result.
 */
class SpinFlow(
    private val adjustManager: SessionHandle,
    private val savedStateManager: NavigationEvent,
    private val dateFormatPresenter: StateHandler,
    private val tokenPresenter: TokenCompletion,
    private val accountUseCase: AccountUseCase,
    private val initializationProbe: DataLoadAction,
    private val auth: SpinRotation,
) {

    suspend operator fun invoke(input: Any?): SettledResult<Spin> = handleInput(input)

    /**
     * [input] is the command that needs the S-PIN (a SpinCommand, SpinKind, SpinAction, ...); the
     * screen shows it.
     */
    suspend fun handleInput(input: Any?): SettledResult<Spin> {
        val screen = adjustManager as SpinScreenModel
        return screen.store.withLock {
            screen.status = input
            try {
                awaitSpinResult()
            } finally {
                screen.status = null
            }
        }
    }

    /**
     * The last entry is cleared first, so a screen closed without an entry gives an error rather
     * than an older S-PIN.
     */
    suspend fun awaitSpinResult(): SettledResult<Spin> {
        val screen = adjustManager as SpinScreenModel
        screen.title = null
        val answer = tokenPresenter.handle(Unit)
        // A forgotten S-PIN (the entry's SpinException2) is reset first (SpinRotation): its new S-PIN is the one entered
        if ((answer as? ErrorResult)?.cause is SpinException2) auth.handle(Unit)
        val entered = screen.title ?: return ErrorResult(SpinError("No spin entered"))
        return SuccessResult(Spin(entered))
    }

    /**
     * Whether the user switched the given S-PIN warning off, so the screen does not show it again.
     */
    suspend fun checkBiometricSuggestion(warning: Any?): Boolean = initializationProbe.handle(warning) as Boolean
}
