package app.checkout

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.loyalty.ui.Product
import app.shop.loyalty.StatusStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import loyalty.model.LoyaltyProducts

/**
 * The loyalty product list for the list screen: the cached result while the cache is valid,
 * otherwise a fresh load; a success carries the products as list entries.
 */
class DataValidityObserver(
    private val itemDataSource: ItemDataSource,
    private val observedStateFactory: ObservedStateFactory
) {
    fun state(request: Unit): Flow<UiEvent<*>> {
        val store = itemDataSource as StatusStore
        val source: Flow<UiEvent<*>> =
            if ((store.handler as ValidityTracker).isValid()) flowOf(store.state.value as UiEvent<*>)
            else observedStateFactory()
        return source.map { event ->
            if (event is SuccessResult<*>) {
                SuccessResult((event.value as LoyaltyProducts).products.map { Product(it.name, it.code) })
            } else {
                event
            }
        }
    }
}
