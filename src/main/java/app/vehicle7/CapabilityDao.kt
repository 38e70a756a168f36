package app.vehicle7

import solbevo.data.MultiEntityInsertionAdapter
import belrozo.DeleteQuery
import androidx.room.RoomDatabase

/**
 * Room DAO implementation with one insertion adapter and two shared statements.
 *
 * @param __db The Room database instance.
 */
class CapabilityDao(__db: RoomDatabase) {
    val this_db: RoomDatabase = __db
    /**
     * The numeric arguments select which statement each adapter builds, so the two DeleteQuery
     * fields differ only by this value.
     */
    val __insertionAdapterOfCapabilityEntity: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 16)
    val __deletionAdapterOfCapabilityEntity: DeleteQuery = DeleteQuery(__db, 14)
    val __updateAdapterOfCapabilityEntity: DeleteQuery = DeleteQuery(__db, 15)

    /** The database these statements run on. */
    val database: RoomDatabase get() = this_db

    /**
     * Deletes every row of the capability_error table in one transaction; the caller picks the thread (the
     * transaction dispatcher, or the thread of an open transaction).
     */
    fun deleteAll() {
        val statement = __updateAdapterOfCapabilityEntity.acquire()
        try {
            this_db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                this_db.setTransactionSuccessful()
            } finally {
                this_db.endTransaction()
            }
        } finally {
            __updateAdapterOfCapabilityEntity.release(statement)
        }
    }
}
