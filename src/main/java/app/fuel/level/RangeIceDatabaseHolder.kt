/*
 * Groups a Room database with the DAO objects built over it, so callers reach the database and
 * both DAOs through a single holder.
 */
package app.fuel.level

import solbevo.data.MultiEntityInsertionAdapter
import androidx.room.RoomDatabase
import app.subtitle.SubtitleDecoderFactory
import belrozo.DeleteQuery

class RangeIceDatabaseHolder(
    private val __db: RoomDatabase,
) {
    @JvmField val cache: SubtitleDecoderFactory = SubtitleDecoderFactory(23)
    val database: RoomDatabase
        get() =
            __db

    val dao: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 13)

    val statusDao: DeleteQuery = DeleteQuery(__db, 9)
}
