package app.commission.query

import kotlin.coroutines.Continuation

/**
 * The launch form of [FetchOrderedVehicle]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun FetchOrderedVehicle(repository: ClientConfig, commissionId: String, continuation: Continuation<*>?): suspend () -> Any? = { FetchOrderedVehicle(repository, commissionId)() }
