/*
 * Loads the status through the view model and writes the outcome back: busy is cleared either way,
 * success emits and selects the status and clears the error, and failure stores the error.
 */
package app.viewmodel7

internal class StatusUpdateSuspendLambda(private val viewModel: HomeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // HomeViewModel launches it from Java with a trailing completion argument, which is not needed here.
    constructor(viewModel: HomeViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    internal suspend operator fun invoke() {
        viewModel.statusProvider().onSuccess { status ->
            viewModel.setBusy(false)
            viewModel.statusFlow.emit(status)
            viewModel.selectedVehicle = status
            viewModel.errorState.value = null
        }.onFailure { error ->
            viewModel.setBusy(false)
            viewModel.errorState.value = error
        }
    }
}
