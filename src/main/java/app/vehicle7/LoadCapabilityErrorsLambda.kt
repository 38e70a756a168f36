package app.vehicle7

import app.screens2.dispatchMessages

/**
 * Passes the DAO, the VIN and the VIN list on to [dispatchMessages].
 */
suspend fun loadCapabilityErrorsLambda(capabilityDao: CapabilityDao, vin: String, vins: ArrayList<Any?>) {
    // The list is passed on as is; what gets added to it is decided by dispatchMessages.
    dispatchMessages(capabilityDao, vin, vins)
}
