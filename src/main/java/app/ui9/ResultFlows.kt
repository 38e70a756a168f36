package app.ui9

import app.action3.FlowHelper
import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow

/** The handler's result as a flow (FlowHelper.provide: its result for each collection). */
fun SuspendHandler<Unit, *>.toResultFlow(): Flow<Any?> = FlowHelper.provide(this)
