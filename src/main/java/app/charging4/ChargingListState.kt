/*
 * Immutable charging-list state: both loading flags default to false, while the list has no
 * default.
 */
package app.charging4

import app.state5.Listener

data class ChargingListState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val chargingList: List<Any?>
) : Listener {
    override fun toString(): String =
        "State(isLoading=$isLoading, isRefreshing=$isRefreshing, chargingList=$chargingList)"
}
