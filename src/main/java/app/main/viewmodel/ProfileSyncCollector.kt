/*
 * When invoked in a coroutine scope, asks the view model's preferences to sync with a null
 * argument; the completion argument is ignored.
 */
package app.main.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ProfileSyncCollector(
    private val viewModel: MainViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.sync(null)
    }
}
