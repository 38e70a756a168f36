package parking.api

import app.fuel.ParkingPlace
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The EvraNex flow's holder as its router sees it: the router stores the place in [state] before
 * it navigates, so the next screen (reading the same place as [ModelHolder.model]) shows it.
 */
class ParkingViewModel : ModelHolder() {
    val state: MutableStateFlow<ParkingPlace?>
        get() = model
}
