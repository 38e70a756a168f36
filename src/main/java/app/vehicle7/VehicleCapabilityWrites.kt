package app.vehicle7

/**
 * Writes of one vehicle's capability rows ([LegalTextScreens.sendRequests][app.screens2.LegalTextScreens.sendRequests]
 * replaces them: the VIN's rows are deleted, then the new list is inserted), on the statements
 * [VehicleDaoSet] already holds: "DELETE FROM capability WHERE vin = ?" and the capability
 * INSERT OR REPLACE adapter.
 */
fun VehicleDaoSet.deleteById(vin: String) {
    val statement = this_rawCapabilityDao.acquire()
    statement.bindString(1, vin)
    try {
        this_db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            this_db.setTransactionSuccessful()
        } finally {
            this_db.endTransaction()
        }
    } finally {
        this_rawCapabilityDao.release(statement)
    }
}

/** Inserts (or replaces) every capability row of [capabilities] in one transaction. */
fun VehicleDaoSet.insertAll(capabilities: List<Any>) {
    this_db.beginTransaction()
    try {
        this_rawVehicleDao.insert(capabilities)
        this_db.setTransactionSuccessful()
    } finally {
        this_db.endTransaction()
    }
}
