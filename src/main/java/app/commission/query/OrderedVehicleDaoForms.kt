package app.commission.query

import app.render.db.CompositeRenderLayerDao

// The ordered-vehicle store's DAO calls under the names OrderedVehicleSync and its helpers use.

/** Deletes every stored render layer. */
suspend fun CompositeRenderLayerDao.deleteAll() = deleteAllLayers()

/** Deletes every stored order checkpoint (DELETE FROM order_checkpoint). */
fun CheckpointRepository.deleteAll() {
    val statement = checkpointWriter.acquire()
    try {
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        checkpointWriter.release(statement)
    }
}

/** Deletes the stored checkpoints of [commissionId] (DELETE FROM order_checkpoint WHERE commissionId = ?). */
fun CheckpointRepository.deleteByCommission(commissionId: String) {
    val statement = checkpointQueries.acquire()
    statement.bindString(1, commissionId)
    try {
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        checkpointQueries.release(statement)
    }
}

/** A stored ordered vehicle with its checkpoints (the Room relation OrderedVehicleDetailEntity). */
typealias OrderedVehicleWithCheckpoints = OrderedVehicleDetailEntity

/** Every stored ordered vehicle with its checkpoints, again after each write to the observed tables. */
fun CheckPointDao.orderedVehiclesFlow() = observeAll()
