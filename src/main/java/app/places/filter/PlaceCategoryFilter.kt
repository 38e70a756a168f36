package app.places.filter

/**
 * Place category chosen on the map, combined with the current selection into the search results
 * (StateMachineLambda kind 21). NoPlaceCategory means no category is chosen.
 */
sealed interface PlaceCategoryFilter

data object NoPlaceCategory : PlaceCategoryFilter
data object GasStationFilter : PlaceCategoryFilter
data object FuelFilter : PlaceCategoryFilter
data object RestaurantFilter : PlaceCategoryFilter
data object HotelFilter : PlaceCategoryFilter
data object ChargerFilter : PlaceCategoryFilter
data object PaidParkingFilter : PlaceCategoryFilter
data object ParkingGarageFilter : PlaceCategoryFilter
data object ServicePartnerFilter : PlaceCategoryFilter
