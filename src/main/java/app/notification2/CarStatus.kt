package app.notification2

import app.flow3.UiEvent
import kotlin.coroutines.Continuation

/**
 * The step of [ObserverFlowFactory]'s flow that keeps each notification-settings result: it is
 * saved into the factory's cache ([SaveNotificationSettings] on its sink) as it passes.
 */
class CarStatus(val factory: ObserverFlowFactory) : suspend (Any?) -> Unit {

    // The form ObserverFlowFactory builds (the factory and a continuation it does not use).
    constructor(factory: ObserverFlowFactory, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(factory)

    override suspend fun invoke(value: Any?) {
        SaveNotificationSettings(factory.sink).invoke(value as UiEvent<*>)
    }
}
