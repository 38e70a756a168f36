/*
 * Bundles one RoomDatabase with a converter, an insertion adapter that receives this holder
 * itself, and a delete query, all built on the same database.
 */
package app.charging8

import solbevo.data.MultiEntityInsertionAdapter
import androidx.room.RoomDatabase
import app.subtitle.SubtitleDecoderFactory
import belrozo.DeleteQuery

class ChargingDaos(__db: RoomDatabase) {

    @JvmField val converters: SubtitleDecoderFactory = SubtitleDecoderFactory(23)

    @JvmField val database: RoomDatabase = __db

    val chargingDao: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 20)

    val deleteQuery: DeleteQuery = DeleteQuery(__db, 22)
}
