/*
 * Bundles a RoomDatabase with a converter, a profile insertion adapter that receives this holder,
 * and a delete query on the same database.
 */
package app.charging8

import solbevo.data.MultiEntityInsertionAdapter
import androidx.room.RoomDatabase
import app.phrase.PhraseHelper
import belrozo.DeleteQuery

class QuadaRiaDaos(__db: RoomDatabase) {

    val converters: PhraseHelper = PhraseHelper(23)

    val database: RoomDatabase = __db

    val profileDao: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 21)

    val deleteQuery: DeleteQuery = DeleteQuery(__db, 23)
}
