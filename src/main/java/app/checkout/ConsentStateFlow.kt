package app.checkout

import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow

/**
 * The order request for a consent choice, as a flow of its results.
 */
class ConsentStateFlow(factory: StateSourceFactory, params: Params) : Flow<UiEvent<*>> by factory.purchase(params)
