package app.mqtt

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether any topic of [manager] has a subscriber (run on the manager's own dispatcher). */
class HasSubscribers(private val manager: MqttConnectionManager) : suspend (CoroutineScope) -> Boolean {
    // Built with a trailing completion argument, which is not needed here.
    constructor(manager: MqttConnectionManager, completion: Continuation<*>?) : this(manager)

    override suspend fun invoke(scope: CoroutineScope): Boolean =
        manager.subscriptionCounts.values.any { it.count > 0 }
}
