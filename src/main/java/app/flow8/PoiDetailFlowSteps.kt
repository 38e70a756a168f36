package app.flow8

import app.vehicle.ui3.MappedFlowR
import kotlinx.coroutines.flow.Flow

/** A mapping flow over an upstream that a Java producer returns untyped (it must be a flow). */
fun MappedFlowR(upstream: Any?, classId: Int): MappedFlowR = MappedFlowR(upstream as Flow<*>, classId)
