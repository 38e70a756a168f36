package app.vehicle7

import app.screens2.deleteAndInsert

/**
 * Passes the DAO, the VIN and the VIN list on to [dispatchMessages].
 */
suspend fun loadCapabilityErrorsLambda(capabilityDao: CapabilityDao, vin: String, vins: ArrayList<Any?>) {
    // The list is passed on as is; what gets added to it is decided by dispatchMessages.
    deleteAndInsert(capabilityDao, vin, vins)
}
