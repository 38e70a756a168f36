package app.departure

import solbevo.data.MultiEntityInsertionAdapter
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
}
