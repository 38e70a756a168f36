package app.airconditioning

import androidx.room.RoomDatabase
import app.subtitle.SubtitleDecoderFactory
import belrozo.DeleteQuery
import solbevo.data.MultiEntityInsertionAdapter

/**
 * Holds the Room handles for the air conditioning timers table: the database, an insert adapter
 * and a delete query.
 */
class AirConditioningDaos(__db: RoomDatabase) {

    val converters: SubtitleDecoderFactory = SubtitleDecoderFactory(23)

    val database: RoomDatabase = __db

    @JvmField val insertAdapter: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 19)

    val deleteQuery: DeleteQuery = DeleteQuery(__db, 21)
}
