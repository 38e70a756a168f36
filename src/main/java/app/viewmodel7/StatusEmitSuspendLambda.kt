package app.viewmodel7

internal class StatusEmitSuspendLambda(private val viewModel: HomeViewModel) {
    internal suspend operator fun invoke() {
        // Failures are ignored here: nothing is emitted and no error is set.
        viewModel.firmwareProvider().onSuccess { response ->
            viewModel.firmwareFlow.emit(response)
        }
    }
}
