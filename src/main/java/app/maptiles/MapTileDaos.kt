/*
 * Holds a Room database with an insertion adapter and a delete query built on it.
 */
package app.maptiles

import app.auth.token.TokenInsertionAdapter
import androidx.room.RoomDatabase
import belrozo.DeleteQuery

class MapTileDaos(__db: RoomDatabase) {
    val database: RoomDatabase = __db
    val insertionAdapter = TokenInsertionAdapter(__db, 9)
    val deleteQuery = DeleteQuery(__db, 18)
}
