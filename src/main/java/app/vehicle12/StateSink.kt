package app.vehicle12

/**
 * The sink that the vehicle-control collector lambdas (CollectInvalidStatusLambda,
 * CollectParkingSessionLambda) hand their values to: the view model that starts them with `this`.
 */
typealias StateSink = VehicleControlViewModel
