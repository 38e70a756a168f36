/*
 * Maps view model owners to their creation extras, and maps trip and place enums to string
 * resources and names.
 */
package app.ui9

import app.R
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.places2.PlaceType
import app.trip.stats.StatusType

@Composable
public fun viewModelCreationExtras(owner: ViewModelStoreOwner): CreationExtras {
    // Owners without a default factory get CreationExtras.Empty instead of their own extras.
    if (owner !is HasDefaultViewModelProviderFactory) return CreationExtras.Empty
    return owner.defaultViewModelCreationExtras
}

/**
 * The when has no else branch, so a new StatusType value will not compile until it is mapped here.
 */
fun StatusType.toStringRes(): Int = when (this) {
    StatusType.Cng -> R.string.trips_type_trip
    StatusType.Electricity -> R.string.trips_type_charging
    StatusType.Fuel -> R.string.trips_type_refueling
}

/**
 * Each branch returns its constant's own spelling as a literal.
 */
fun PlaceType.toName(): String = when (this) {
    PlaceType.HOME -> "HOME"
    PlaceType.WORK -> "WORK"
    PlaceType.CHARGING_STATION -> "CHARGING_STATION"
    PlaceType.HOTEL -> "HOTEL"
    PlaceType.PARKING -> "PARKING"
    PlaceType.PAY_PARKING -> "PAY_PARKING"
    PlaceType.PAY_PARKING_ZONE -> "PAY_PARKING_ZONE"
    PlaceType.GAS_STATION -> "GAS_STATION"
    PlaceType.PAY_GAS_STATION -> "PAY_GAS_STATION"
    PlaceType.RESTAURANT -> "RESTAURANT"
    PlaceType.LOCATION -> "LOCATION"
}
