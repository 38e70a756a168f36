/*
 * Once the fragment is started, collects its model's UI state and closes the fragment on each
 * emission; without a model it does nothing.
 */
package app.ui5

import androidx.lifecycle.whenStarted

internal class LifecycleCollectCoroutine(
    private val fragment: GridDialogFragment,
) {
    internal suspend fun run() {
        fragment.apply {
            whenStarted {
                this@apply.model?.uiState?.collect {
                    close()
                }
            }
        }
    }
}
