package vehicleinfo

import app.settings8.VehicleInformation

/**
 * The car's information as ConfigBlock kind 5 maps it from the vehicle information response (platform, renders,
 * specification): the app's [VehicleInformation].
 */
typealias CommissionWithSpecs = VehicleInformation
