/*
 * Records and watches which VINs have had their backup notice shown, using Room. Each write runs
 * through CoroutinesRoom.execute inside a transaction, and most of the row work is done by DaoTask
 * kinds. observeNotice builds a Room flow that runs its query again whenever the
 * vehicle_backups_notice table changes, so observers see inserts and deletes.
 */
package app.flow12

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.vehicle7.DaoTask
import belrozo.DeleteQuery
import cz.beldavik.prinenix.app.main.system.DaoStatements
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [VehicleBackupNoticeDao]; the writes and the read run as DaoTask kinds
 * 16 (delete one VIN), 17 (insert) and 18 (read one VIN) on [db].
 */
class VehicleBackupDatabase(@JvmField val db: RoomDatabase) : VehicleBackupNoticeDao {

    @JvmField
    val insertAdapter: EntityInsertionAdapter<VehicleBackupsNoticeEntity> =
        object : EntityInsertionAdapter<VehicleBackupsNoticeEntity>(db) {
            // OR REPLACE replaces a row that conflicts on a unique key instead of failing the
            // insert.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `vehicle_backups_notice` (`vin`) VALUES (?)"

            override fun bind(statement: SupportSQLiteStatement, entity: VehicleBackupsNoticeEntity) {
                // SQLite arguments are numbered from 1, and the VIN is the only bound column.
                statement.bindString(1, entity.vin)
            }
        }

    /** DELETE FROM vehicle_backups_notice WHERE vin = ? */
    @JvmField
    val deleteStatement: DeleteQuery = DeleteQuery(db, 28)

    /** DELETE FROM vehicle_backups_notice */
    @JvmField
    val deleteAllStatement: DeleteQuery = DeleteQuery(db, 29)

    override fun observeNotice(vin: String): Flow<VehicleBackupsNoticeEntity?> {
        // The second argument is the argument count, which matches the single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_backups_notice WHERE vin = ?", 1)
        query.bindString(1, vin)
        // The table name is what Room watches to rerun the query, and true runs each query in a
        // transaction.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(
            db, true, arrayOf("vehicle_backups_notice"), DaoTask(18, this, query)
        ) as Flow<VehicleBackupsNoticeEntity?>
    }

    override suspend fun insert(entity: VehicleBackupsNoticeEntity) {
        CoroutinesRoom.execute(db, true, DaoTask(17, this, entity))
    }

    override suspend fun deleteNotice(vin: String) {
        CoroutinesRoom.execute(db, true, DaoTask(16, this, vin))
    }

    override suspend fun deleteBackups() {
        // Clears every row with the prepared delete-all statement directly, not through a DaoTask.
        CoroutinesRoom.execute(db, true, Callable { DaoStatements.update(db, deleteAllStatement) { } })
    }
}
