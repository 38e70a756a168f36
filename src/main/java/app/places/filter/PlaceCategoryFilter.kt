package app.places.filter

import maps.MapFeature

/**
 * Place category chosen on the map, combined with the current selection into the search results
 * (StateMachineLambda kind 21): the map's selected feature (app.toggle.PreferenceStateHolder's value, which the maps
 * tab's view model reads as its [MapFeature] too). NoPlaceCategory means no category is chosen.
 */
typealias PlaceCategoryFilter = MapFeature

val NoPlaceCategory: PlaceCategoryFilter get() = MapFeature.None
val GasStationFilter: PlaceCategoryFilter get() = MapFeature.GasStations
val FuelFilter: PlaceCategoryFilter get() = MapFeature.FuelStations
val RestaurantFilter: PlaceCategoryFilter get() = MapFeature.Restaurants
val HotelFilter: PlaceCategoryFilter get() = MapFeature.Hotels
val ChargerFilter: PlaceCategoryFilter get() = MapFeature.Charger
val PaidParkingFilter: PlaceCategoryFilter get() = MapFeature.PaidParking
val ParkingGarageFilter: PlaceCategoryFilter get() = MapFeature.Parking
val ServicePartnerFilter: PlaceCategoryFilter get() = MapFeature.ServicePartners
