package app.ui9

import app.events6.EventEmitter
import flow.IndexedFlow
import kotlinx.coroutines.flow.Flow

/**
 * The static form of [Flow.withLoading] that the climate handlers call, `withLoading(flow, events,
 * label)`: the same minimum-loading and loading-event chain over [flow].
 */
fun withLoading(flow: Flow<*>, loadingController: EventEmitter, label: String?): IndexedFlow =
    flow.withLoading(loadingController, label)
