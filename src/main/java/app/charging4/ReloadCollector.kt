package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.flow10.ConfigProvider
import app.poi.DispatchingCollector

suspend fun ReloadCollector(source: ConfigProvider, target: ChargingSessionViewModel) {
    // The dispatcher receives the target and the fixed code 27 alongside each value.
    FlowHelper.getFlow(source).collect(DispatchingCollector(target, 27))
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class ReloadCollector(private val source: ConfigProvider, private val target: ChargingSessionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReloadCollector(source, target)
    }
}
