package app.screens2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The flow with its upstream steps run on the default dispatcher, off the collector's (main) thread. */
fun adaptFlow(flow: Flow<*>): Flow<Any?> = flow.flowOn(Dispatchers.Default)
