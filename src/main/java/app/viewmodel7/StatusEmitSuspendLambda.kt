package app.viewmodel7

internal class StatusEmitSuspendLambda(private val viewModel: HomeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // HomeViewModel launches it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: HomeViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    internal suspend operator fun invoke() {
        // Failures are ignored here: nothing is emitted and no error is set.
        viewModel.firmwareProvider().onSuccess { response ->
            viewModel.firmwareFlow.emit(response)
        }
    }
}
