/*
 * Resolves a title and message from resource ids and submits them as WarningData through the view
 * model's settingsStore. Then it increments counter inside StateUpdater.update.
 */
package app.valvaria

import app.polling.AndroidResources
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope
import warning.WarningData

private suspend fun CoroutineScope.showSnackbar(
    viewModel: RouteEditorViewModel,
    titleResId: Int,
    countOrNull: Int?,
    messageResId: Int,
) {
    // The view model's stringResolver must be AndroidResources here, or the cast throws.
    val stringResolver = viewModel.stringResolver as AndroidResources

    val title = stringResolver.getString(titleResId)
    // A non-null count fills the message's format argument; null uses the plain string.
    val message = countOrNull?.let { stringResolver.getString(messageResId, countOrNull) }
        ?: stringResolver.getString(messageResId)

    viewModel.settingsStore.submitRequest(WarningData(title, message))
    StateUpdater.update(this) {
        counter.value++
    }
}
