package app.services

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.flow3.UiEvent

/**
 * Passes Zensania results to collector id 0.
 */
class ZensaniaCollectJob(private val exceptionHandler: DetailViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(exceptionHandler: DetailViewModel, completion: Continuation<*>?) : this(exceptionHandler)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        FlowHelper.asFlow<UiEvent<*>>(
            this.exceptionHandler.flowProvider
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                0
            )
        )
    }
}
