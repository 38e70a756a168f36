package app.streams

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/** The values that [source] (a held producer or flow) emits, as FlowHelper reads a held source. */
fun observeUpdates(source: Any?): Flow<Any?> = FlowHelper.toFlow(source)
