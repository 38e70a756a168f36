/*
 * Runs the camera setup steps: the protection and code view models share CameraStepState and
 * follow the same sequence. They show loading, run their suspend call, record whether it threw,
 * and fire their done event only on success. Each task is a suspend function taking a scope, which
 * it ignores, and forwards its stored password or code to the matching view model. The name view
 * model only keeps the text as typed.
 */
package camera

import androidx.core.util.Consumer
import app.state5.BaseViewModel
import app.state5.Listener
import events.eventFlow
import events.sendEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A camera setup step's state: whether its request runs, and whether it failed. */
data class CameraStepState(val isLoading: Boolean = false, val isError: Boolean = false) : Listener

/** Sets the camera's protection (its password) through [setProtection]; done fires [doneEvents]. */
class CameraProtectionViewModel(
    private val setProtection: suspend (String) -> Unit,
) : BaseViewModel<CameraStepState>(CameraStepState()) {
    val doneEvents = eventFlow()

    internal suspend fun protect(password: String) {
        // Each new state is built from scratch, so this also clears an earlier error.
        setState(CameraStepState(isLoading = true))
        // A thrown failure does not escape protect; it is kept so it can become the error flag
        // below.
        val result = runCatching { setProtection(password) }
        // Replacing the state clears isLoading; isError is true only when setProtection threw.
        setState(CameraStepState(isError = result.isFailure))
        // On failure no event is sent, so the user stays on the step with isError set.
        if (result.isSuccess) sendEvent(doneEvents)
    }
}

class CameraProtectionTask(
    private val viewModel: CameraProtectionViewModel,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.protect(password)
    }
}

/** Checks the camera's code through [checkCode]; a valid code fires [doneEvents]. */
class CameraCodeViewModel(
    private val checkCode: suspend (String) -> Unit,
) : BaseViewModel<CameraStepState>(CameraStepState()) {
    val doneEvents = eventFlow()

    internal suspend fun submit(code: String) {
        setState(CameraStepState(isLoading = true))
        val result = runCatching { checkCode(code) }
        // As in protect: loading ends here, and isError tells whether checkCode threw.
        setState(CameraStepState(isError = result.isFailure))
        if (result.isSuccess) sendEvent(doneEvents)
    }
}

class CameraCodeTask(
    private val viewModel: CameraCodeViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submit(code)
    }
}

data class CameraNameState(val name: String = "") : Listener

/** The camera's name as typed: [textHandler] takes each edit. */
class CameraNameViewModel : BaseViewModel<CameraNameState>(CameraNameState()) {
    /**
     * copy keeps any other fields; each edit replaces the whole name with the new text.
     */
    val textHandler = Consumer<String> { text -> setState(currentState().copy(name = text)) }
}
