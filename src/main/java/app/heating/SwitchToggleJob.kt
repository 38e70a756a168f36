/*
 * Registers a StateUpdater callback that clears isSendingRequest, runs suspendHandler, and on a
 * SuccessResult applies withFlag with false, the opposite value to loadDataJob.
 */
package app.heating

import app.flow3.SuccessResult
import app.ui10.withFlag
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClimateViewModel.switchToggleJob(appWidgetId: CoroutineScope) {
    StateUpdater.observe(appWidgetId) { setState((getState() as ScreenState2).copy(isSendingRequest = false)) }
    val r = suspendHandler.handle(Unit)
    if (r is SuccessResult<*>) setState((getState() as ScreenState2).withFlag(stringResource, false))
}
