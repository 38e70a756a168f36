package app.vehicle7

import app.screens2.LegalTextScreens

/**
 * Passes the DAO set, the VIN and the VIN list on to [LegalTextScreens.sendRequests].
 */
suspend fun loadCapabilitiesLambda(vehicleDaoSet: VehicleDaoSet, vin: String, vins: ArrayList<Any>?) {
    // The VIN list is handed over unchanged, so whatever fills it is decided by sendRequests.
    LegalTextScreens.sendRequests(vehicleDaoSet, vin, vins)
}
