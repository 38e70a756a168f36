/*
 * Holds a Room database together with a converter, an insertion adapter that is also handed this
 * object, and a shared statement built on the same database.
 */
package solbevo.data

import androidx.room.RoomDatabase
import app.phrase.PhraseHelper

class TimerDao(__db: RoomDatabase) {
    val timeConverter: PhraseHelper = PhraseHelper(23)
    val db: RoomDatabase = __db
    val insertionAdapter: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 1)
    val sharedStatement: StatementQuery = StatementQuery(__db, 2)
}
