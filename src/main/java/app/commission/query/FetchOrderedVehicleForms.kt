package app.commission.query

import kotlin.coroutines.Continuation

/**
 * The launch form of [FetchOrderedVehicle]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun FetchOrderedVehicle(repository: ClientConfig, commissionId: String, continuation: Continuation<*>?): FetchOrderedVehicle = FetchOrderedVehicle(repository, commissionId)
