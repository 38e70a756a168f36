package app.tariff2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.poi.DispatchingCollector

class TariffStateCollector(
    private val owner: ScreenModel
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(owner: ScreenModel, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Each value from owner.source is handed to DispatchingCollector with tag 26.
        FlowHelper.asFlow(owner.source).collect(DispatchingCollector(owner, 26))
    }
}
