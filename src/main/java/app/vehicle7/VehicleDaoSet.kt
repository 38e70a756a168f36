package app.vehicle7

import solbevo.data.MultiEntityInsertionAdapter
import belrozo.DeleteQuery
import androidx.room.RoomDatabase
import app.status.data.StatusTypeConverter

/**
 * Room DAO implementation with one insertion adapter and two shared statements.
 */
class VehicleDaoSet(__db: RoomDatabase) {
    /** Date converters for timestamp columns. */
    val converters: StatusTypeConverter = StatusTypeConverter()
    val this_db: RoomDatabase = __db
    /**
     * The numeric arguments pick which statement each adapter or query builds, so two fields with
     * the same type still differ by this number.
     */
    val this_rawVehicleDao: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 15)
    val this_rawCapabilityDao: DeleteQuery = DeleteQuery(__db, 12)
    val this_rawCapabilityErrorDao: DeleteQuery = DeleteQuery(__db, 13)

    /** The database these statements run on. */
    val database: RoomDatabase get() = this_db

    /**
     * Deletes every row of the capability table in one transaction; the caller picks the thread (the
     * transaction dispatcher, or the thread of an open transaction).
     */
    fun deleteAll() {
        val statement = this_rawCapabilityErrorDao.acquire()
        try {
            this_db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                this_db.setTransactionSuccessful()
            } finally {
                this_db.endTransaction()
            }
        } finally {
            this_rawCapabilityErrorDao.release(statement)
        }
    }
}
