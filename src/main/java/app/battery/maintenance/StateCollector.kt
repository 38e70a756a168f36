package app.battery.maintenance

import app.action3.asFlow
import app.dispatch5.EventCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateCollector(private val owner: StringsViewModel) : suspend (CoroutineScope) -> Unit {
    // Java launches it with a trailing completion argument, which is not needed here.
    constructor(owner: StringsViewModel, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        // Every value from the state source goes through one EventCollector bound to the owning
        // view model.
        owner.deviceInfo.asFlow().collect(EventCollector(owner, 24))
    }
}
