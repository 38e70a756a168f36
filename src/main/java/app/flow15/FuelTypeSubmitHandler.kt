/*
 * Records the chosen status type as the store's sorting, clears its filter, then navigates to
 * FuelPriceInput.
 */
package app.flow15

import app.action3.UseCase
import app.analytics3.ActionKind
import app.trip.stats.StatusType

class FuelTypeSubmitHandler(
    val eventBus: PreferenceMarker,
    val store: CacheStore
) : UseCase<StatusType, Unit> {

    override fun execute(input: StatusType) {
        store.sorting = input
        store.filter = null
        eventBus.navigateTo(ActionKind.FuelPriceInput)
    }
}
