/*
 * Emits the enabled flag through the view model's navigator and then pushes a copy of the current
 * FeedbackState carrying that flag into updateState.
 */
package app.bravelin

class EnabledStateUpdater(
    private val viewModel: FeedbackViewModel,
    private val isEnabled: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    suspend fun update() {
        var enabled = this.isEnabled as Boolean
        viewModel.navigator.emit(enabled)
        viewModel.updateState(FeedbackState.copy(viewModel.state as FeedbackState, false, enabled, false, false, 13))
    }
}
