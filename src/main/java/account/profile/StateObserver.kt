package account.profile

import app.action3.execute
import app.screens2.withMinimumLoading
import kotlinx.coroutines.flow.Flow

class StateObserver(
    private val viewModel: SettingsViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the settings view model's Java starts it (runAction): the body, the continuation not yet bound. */
    constructor(
        viewModel: SettingsViewModel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel)

    /** The view model's action scope runs the observation. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observe()

    /**
     * Kind 0 makes StateReducer apply full profile updates, not refresh-only updates.
     */
    public suspend fun observe() {
        val state = viewModel.station.execute<Any>()
        val withMinLoading = (state as Flow<Any?>).withMinimumLoading()

        val reducer = StateReducer(viewModel, 0)
        withMinLoading.collect(reducer)
    }
}
