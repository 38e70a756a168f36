package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** [upstream] without values equal to the one just before them. */
@Suppress("UNCHECKED_CAST")
class FlowBuilder(upstream: Flow<*>) : Flow<Any?> by (upstream as Flow<Any?>).distinctUntilChanged()
