package app.data3

/**
 * The unsuccessful-HTTP-status error of the vehicle status flow (430: the vehicle can't be unlocked), under the name
 * the device security screen checks.
 */
typealias VehicleStatusState = app.network.HttpError
