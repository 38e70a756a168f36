package vehicleheader

/** The vehicle header (name and picture of the selected vehicle) is the garage's [app.garage.RouteViewModel]. */
typealias VehicleHeaderViewModel = app.garage.RouteViewModel
typealias VehicleHeaderState = app.garage.VehicleState
