package app.flowutil

import app.action3.FlowHelper
import app.action3.Producer
import kotlinx.coroutines.flow.Flow

/** The producer's flow, observed as the appointment view model subscribes to its sources. */
fun Producer<*>.subscribe(): Flow<Any?> = FlowHelper.observe(this)
