package belrozo

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Runs this delete-all statement in a transaction, off the main thread (as Room runs a suspend query). */
suspend fun DeleteQuery.deleteAllRows(database: RoomDatabase) {
    CoroutinesRoom.execute(database, true, Callable {
        val statement = acquire()
        try {
            database.runInTransaction<Int> { statement.executeUpdateDelete() }
        } finally {
            release(statement)
        }
    })
}
