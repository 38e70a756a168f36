package app.commission.query

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The launch form of [ObserveCheckPoints]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun ObserveCheckPoints(repository: OrderedVehicleSync, commissionId: String, continuation: Continuation<*>?): suspend FlowCollector<Any?>.() -> Unit = { emitAll(ObserveCheckPoints(repository, commissionId)()) }
