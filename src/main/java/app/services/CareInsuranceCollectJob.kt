/*
 * Collects refreshAction as a flow of UiEvent values into a ResultCollector with id 2, which takes
 * the care-and-insurance branch.
 */
package app.services

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.flow3.UiEvent

class CareInsuranceCollectJob(private val exceptionHandler: DetailViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(exceptionHandler: DetailViewModel, completion: Continuation<*>?) : this(exceptionHandler)

    /**
     * The scope argument is ignored, so both entry points run the same collection.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = invoke()

    suspend operator fun invoke() {
        FlowHelper.asFlow<UiEvent<*>>(
            this.exceptionHandler.refreshAction
        ).collect(
            ResultCollector(
                this.exceptionHandler,
                2
            )
        )
    }
}
