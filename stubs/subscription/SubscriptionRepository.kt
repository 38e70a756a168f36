// Stand-in for the embedded multi-charge SDK's subscription repository (the SDK's code is not available): the
// charging subscriptions the user has taken, in memory. The app's DataLoader reads the user's subscription product
// (app.zensania.ProductState, as the app's subscription flow readers take it) as `i` (its name).
package subscription

import app.zensania.ProductFlag
import app.zensania.ProductInactive
import app.zensania.ProductState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One charging subscription, for a car ([vin]) or for the user. */
data class Subscription(val id: String, val vin: String?, val active: Boolean)

class SubscriptionRepository {
    private val subscriptions = MutableStateFlow<List<Subscription>>(emptyList())
    private val status = MutableStateFlow(ProductState(ProductInactive))

    /** The user's subscriptions. */
    val list: StateFlow<List<Subscription>> get() = subscriptions

    /** The user's subscription product: active while one of the subscriptions is (the app's tariff for charging). */
    val i: StateFlow<ProductState> get() = status

    fun subscribe(id: String, vin: String?) {
        update(subscriptions.value.filterNot { it.id == id } + Subscription(id, vin, true))
    }

    fun cancel(id: String) {
        update(subscriptions.value.map { if (it.id == id) it.copy(active = false) else it })
    }

    private fun update(value: List<Subscription>) {
        subscriptions.value = value
        status.value = ProductState(value.firstOrNull { it.active }?.let { ProductFlag(it.id) } ?: ProductInactive)
    }
}
