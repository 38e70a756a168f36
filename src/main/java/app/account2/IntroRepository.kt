package app.account2

/**
 * Loads the car's information (platform, renders, specification) that the enrollment intro shows, per VIN:
 * [VehicleDataFlowFactory2.observe].
 */
typealias IntroRepository = VehicleDataFlowFactory2
