package app.main.viewmodel

import kotlinx.coroutines.CoroutineScope

private class ProfileSyncCollector(private val viewModel: MainViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Sync is requested with a null argument; the scope is unused.
        viewModel.preferences.sync(null)
    }
}
