/*
 * Creates three helpers over the given Room database: a phrase helper, an insertion adapter bound
 * to this instance, and a statement query.
 */
package belrozo

import solbevo.data.MultiEntityInsertionAdapter
import solbevo.data.StatementQuery
import app.phrase.PhraseHelper
import androidx.room.RoomDatabase

internal class BelroZoDaos(private val database: RoomDatabase) {
    private val timerCache = PhraseHelper(23)

    private val timersDao = MultiEntityInsertionAdapter(database, this, 4)

    private val statementQuery = StatementQuery(database, 29)
}
