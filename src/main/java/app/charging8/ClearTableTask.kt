package app.charging8

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/**
 * Runs one shared DELETE statement (a DeleteQuery of a DAO holder) in a transaction of its own.
 */
class ClearTableTask(
    private val database: RoomDatabase,
    private val statement: SharedSQLiteStatement,
) : Callable<Unit> {
    override fun call() {
        val stmt = statement.acquire()
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }
}
