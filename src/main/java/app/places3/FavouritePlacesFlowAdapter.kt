/*
 * Collector that routes flow values into a FavouritePlacesViewModel, with kind choosing the route:
 * kind 0 stores waypoints, and any other kind hands the value to onFavouritePlaces. Equality and
 * hashing both go through the per-kind function reference, so the two stay consistent.
 */
package app.places3

import app.flow3.LoadableData
import app.route2.Waypoint
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// kind selects which view model callback the collected values are forwarded to
public class FavouritePlacesFlowAdapter(
    private val owner: FavouritePlacesViewModel,
    private val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> kotlin.jvm.internal.AdaptedFunctionReference(2, owner, FavouritePlacesViewModel::class.java, "onRouteWaypoints", "onRouteWaypoints(Ljava/util/List;)V", 4)
            else -> kotlin.jvm.internal.FunctionReferenceImpl(2, owner, FavouritePlacesViewModel::class.java, "onFavouritePlaces", "onFavouritePlaces(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
        }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null emission sets pendingItems to null rather than to an empty list, and each
                // element must be a Pair whose second is a Waypoint or the cast throws.
                val value_ = value as List<*>?
                owner.pendingItems = value_?.let { it.map { (it as Pair<*, *>).second as Waypoint } }
            }
            else -> {
                owner.onFavouritePlaces(value as LoadableData<*>)
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
