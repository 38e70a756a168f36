// Stand-in for the embedded multi-charge SDK's subscription repository (the SDK's code is not available): the
// charging subscriptions the user has taken, in memory. The app's DataLoader reads their flow as `i` (its name).
package subscription

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One charging subscription, for a car ([vin]) or for the user. */
data class Subscription(val id: String, val vin: String?, val active: Boolean)

class SubscriptionRepository {
    private val subscriptions = MutableStateFlow<List<Subscription>>(emptyList())

    /** The user's subscriptions. */
    val i: StateFlow<List<Subscription>> get() = subscriptions

    fun subscribe(id: String, vin: String?) {
        subscriptions.value = subscriptions.value.filterNot { it.id == id } + Subscription(id, vin, true)
    }

    fun cancel(id: String) {
        subscriptions.value = subscriptions.value.map { if (it.id == id) it.copy(active = false) else it }
    }
}
