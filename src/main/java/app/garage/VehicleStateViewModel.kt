package app.garage

/** The vehicle header's view model ([RouteViewModel]) under the name its state collector uses. */
typealias VehicleStateViewModel = RouteViewModel
