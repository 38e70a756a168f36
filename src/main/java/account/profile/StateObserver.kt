package account.profile

import app.action3.execute
import app.screens2.withMinimumLoading
import kotlinx.coroutines.flow.Flow

class StateObserver(
    private val viewModel: SettingsViewModel
) {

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
