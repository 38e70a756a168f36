package app.viewmodel3

import app.state5.BaseViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The player view model's first job (ScreenViewModel.runAction): every play request of the feature's player
 * (PlayerRepository.playRequests) becomes the source the screen plays. [completion] is the Java constructor's
 * continuation slot; the job runs under the continuation it is invoked with.
 */
class ErrorCallbackTask(
    private val viewModel: ScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val job: suspend CoroutineScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val model = viewModel as BaseViewModel<BraveLinState>
        viewModel.repository.playRequests.collect { request -> model.setState(BraveLinState(request.mediaSource)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (job as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
