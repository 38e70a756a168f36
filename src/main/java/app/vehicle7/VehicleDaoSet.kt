package app.vehicle7

import solbevo.data.MultiEntityInsertionAdapter
import belrozo.DeleteQuery
import androidx.room.RoomDatabase
import app.subtitle.SubtitleDecoderFactory

/**
 * Room DAO implementation with one insertion adapter and two shared statements.
 */
class VehicleDaoSet(__db: RoomDatabase) {
    /** Date converters for timestamp columns. */
    val converters: SubtitleDecoderFactory = SubtitleDecoderFactory(23)
    val this_db: RoomDatabase = __db
    /**
     * The numeric arguments pick which statement each adapter or query builds, so two fields with
     * the same type still differ by this number.
     */
    val this_rawVehicleDao: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 15)
    val this_rawCapabilityDao: DeleteQuery = DeleteQuery(__db, 12)
    val this_rawCapabilityErrorDao: DeleteQuery = DeleteQuery(__db, 13)
}
