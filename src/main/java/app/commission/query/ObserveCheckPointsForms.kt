package app.commission.query

import kotlin.coroutines.Continuation

/**
 * The launch form of [ObserveCheckPoints]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun ObserveCheckPoints(repository: OrderedVehicleSync, commissionId: String, continuation: Continuation<*>?): ObserveCheckPoints = ObserveCheckPoints(repository, commissionId)
