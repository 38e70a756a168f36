package app.dealer

import kotlinx.coroutines.flow.collect

/**
 * The refresh step of a map search: runs the dealer search for [input] through the invoker's
 * SearchInvoker and collects it, so DealerAction writes each event into the store's state.
 */
class MapSearchAction(private val invoker: MapSearchInvoker, private val input: String) : suspend () -> Unit {
    override suspend fun invoke() {
        invoker.callback.invoke(input).collect()
    }
}
