package maps

import app.togglestate.DefaultToggle

/**
 * The map's selected feature, as the app names them: the maps tab's view model keeps it (MapEventCollector kind 5), the
 * place search combines it with the selection (StateMachineLambda kind 21 reads it as app.places.filter's category
 * filter) and app.toggle.PreferenceStateHolder holds it, starting at and reset to [None] (DefaultToggle.DEFAULT). The
 * place categories after [Drawer] are the category chips' features (as the release's maps screen lists them: gas and
 * fuel stations, restaurants, hotels, paid parking, service partners; chargers and parking are [Charger], [Parking]).
 */
enum class MapFeature : DefaultToggle {
    Poi,
    Search,
    Route,
    Charger,
    Parking,
    Address,
    Destination,
    Trip,
    None,
    Drawer,
    GasStations,
    FuelStations,
    Restaurants,
    Hotels,
    PaidParking,
    ServicePartners,
}
