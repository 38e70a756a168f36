/*
 * On each error-handler emission, schedules the errorAction() result as not important, skipping it
 * when null, and runs until the flow ends.
 */
package app.climate4

import app.action3.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun ClimateViewModel.refreshStatusCoroutine() {
    errorHandler.asFlow()
        .onEach {
            errorAction()?.apply {
                scheduler.schedule(this, isImportant = false)
            }
        }
        .collect()
}
