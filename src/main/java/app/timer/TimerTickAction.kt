package app.timer

import app.charging.session.ChargingSession
import app.veltelio.ChargingStatusRepository
import app.veltelio.velteLioFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * One tick of the charging status poll that [PeriodicCollector] repeats: emits the last loaded
 * result (kept in [holder], shared by every tick of one status flow), loads the sessions again,
 * updates the repository's status state and emits the new result.
 */
internal class TimerTickAction(
    private val holder: Ref.ObjectRef<*>,
    private val repository: ChargingStatusRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        repository.velteLioFlow(collector, holder as Ref.ObjectRef<Result<List<ChargingSession>>?>)
    }
}
