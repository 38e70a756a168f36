/*
 * Registers a StateUpdater callback on appWidgetId that clears isSendingRequest, sends
 * startAuxiliary with a request built from the current ScreenState2, and on a SuccessResult
 * applies withFlag with true.
 */
package app.heating

import app.flow3.SuccessResult
import app.ui10.withFlag
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClimateViewModel.loadDataJob(appWidgetId: CoroutineScope) {
    StateUpdater.observe(appWidgetId) { setState((getState() as ScreenState2).copy(isSendingRequest = false)) }
    val r = startAuxiliary.startAuxiliary(buildClimateState(getState() as ScreenState2))
    if (r == null || r !is SuccessResult<*>) return
    setState((getState() as ScreenState2).withFlag(stringResource, true))
}
