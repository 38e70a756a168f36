package app.events

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/**
 * The flow a repository or use case yields (a producer's flow, or its one value as a flow): the
 * parking view models observe their repositories through it.
 */
fun observe(source: Any?): Flow<Any?> = FlowHelper.observe(source)
