/*
 * Creates three helpers over the given Room database: a phrase helper, an insertion adapter bound
 * to this instance, and a DeleteQuery.
 */
package belrozo

import solbevo.data.MultiEntityInsertionAdapter
import app.phrase.PhraseHelper
import androidx.room.RoomDatabase

internal class BelroZoTimerDaos(private val database: RoomDatabase) {
    private val timeConverter = PhraseHelper(23)

    private val timersAdapter = MultiEntityInsertionAdapter(database, this, 5)

    private val timerDao = DeleteQuery(database, 1)
}
