package app.climate4

/**
 * Stores the tracker's refresh result as the demo-mode flag.
 */
suspend fun SaveAvailabilityCoroutine(viewModel: SettingsViewModel) {
    val refresh = viewModel.tracker.handle(Unit) as Boolean
    viewModel.setState(
        (viewModel.state as CarSeatsState).copy(
            isDemoMode = refresh
        )
    )
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class SaveAvailabilityCoroutine(private val viewModel: SettingsViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        SaveAvailabilityCoroutine(viewModel)
    }
}
