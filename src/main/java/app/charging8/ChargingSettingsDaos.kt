/*
 * Bundles a RoomDatabase with a settings insertion adapter and a delete query built on that
 * database.
 */
package app.charging8

import androidx.room.RoomDatabase
import app.auth.token.TokenInsertionAdapter
import belrozo.DeleteQuery

class ChargingSettingsDaos(__db: RoomDatabase) {

    val database: RoomDatabase = __db

    val settingsDao: TokenInsertionAdapter = TokenInsertionAdapter(__db, 10)

    val deleteQuery: DeleteQuery = DeleteQuery(__db, 24)
}
