/*
 * Collects the view model's dialogs flow for as long as it runs, passing each value to the
 * navigation branch of SettingsCollector (kind 1).
 */
package app.main.viewmodel

import app.action3.toFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class NotificationsCollector(
    private val viewModel: MainViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dialogs.toFlow().collect(SettingsCollector(viewModel, 1))
    }
}
