package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope

// ─────────────────────────────────────────────────────────────────────────────
// Coroutine / Flow classes
// ─────────────────────────────────────────────────────────────────────────────

/** Collects the charging state flow into a [ChargingStateHandler]. */
class ChargingStateCollector(private val owner: ChargingViewModel) : suspend (CoroutineScope) -> Unit {
    // The form the view model's init runs, with the trailing completion argument (not needed here).
    constructor(owner: ChargingViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    /**
     * Suspends until the flow completes or the launching scope is cancelled. The handler receives
     * owner and the fixed argument 1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.observe(owner.chargingStateSource).collect(ChargingStateHandler(owner, 1))
    }
}
