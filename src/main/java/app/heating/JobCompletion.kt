package app.heating

import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Runs [onDone] once the job of [scope] completes, normally, failed or cancelled: the climate
 * screen's start and switch jobs clear their sending flag with it, whatever their request's result.
 */
internal fun StateUpdater.observe(scope: CoroutineScope, onDone: () -> Unit) {
    scope.coroutineContext.job.invokeOnCompletion { onDone() }
}
