package app.places3

/** The map sheet's place card state (app.maps.ui.MapScreen): the charge session store's [PlaceState]. */
typealias MapUiState = PlaceState
