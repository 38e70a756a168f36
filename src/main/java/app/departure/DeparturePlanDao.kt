package app.departure

import solbevo.data.MultiEntityInsertionAdapter
import belrozo.deleteAllRows
import app.phrase.PhraseHelper
import belrozo.DeleteQuery
import androidx.room.RoomDatabase

/**
 * Holds the Room database together with the time converter, insertion adapter and delete query it
 * builds for departure plans.
 */
class DeparturePlanDao(
    val database: RoomDatabase
) {

    val timeConverter = PhraseHelper(23)

    val insertionAdapter = MultiEntityInsertionAdapter(database, this, 8)

    val deleteQuery = DeleteQuery(database, 4)

    /** Inserts the timer row and returns its row id (an id of 0 lets SQLite assign one). */
    fun insert(entity: DepartureTimerEntity): Long =
        database.runInTransaction<Long> { insertionAdapter.insertAndReturnId(entity) }

    /** Deletes every timer row, off the main thread (as Room runs a suspend query). */
    suspend fun deleteAll() = deleteQuery.deleteAllRows(database)
}
