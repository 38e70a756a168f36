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
}
