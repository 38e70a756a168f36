package app.sync

import androidx.room.withTransaction
import app.commission.query.CheckpointRepository

/**
 * Replaces the stored order checkpoints of the commission [commissionId] with [orders] (order_checkpoint entities),
 * in one transaction: the commission's rows are deleted (DELETE FROM order_checkpoint WHERE commissionId = ?, its
 * id bound), then [orders] are inserted, so readers see either the old or the new checkpoints.
 */
suspend fun performSuspendingRequest(repository: CheckpointRepository, commissionId: String, orders: List<Any>) {
    repository.database.withTransaction {
        val delete = repository.checkpointQueries
        val statement = delete.acquire()
        try {
            statement.bindString(1, commissionId)
            statement.executeUpdateDelete()
        } finally {
            delete.release(statement)
        }
        repository.checkpointDao.insert(orders)
    }
}
