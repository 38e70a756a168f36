/*
 * Immutable tariff screen state: unavailable-data and loading flags plus an optional subscription,
 * defaulting to false, false and null; toString prints it as State(...).
 */
package app.tariff2

import app.state5.Listener

data class TariffState(
    val isDataUnavailable: Boolean = false,
    val isLoading: Boolean = false,
    val subscriptionState: TariffSubscription? = null
) : Listener {

    override fun toString(): String =
        "State(isDataUnavailable=$isDataUnavailable, isLoading=$isLoading, subscriptionState=$subscriptionState)"
}
