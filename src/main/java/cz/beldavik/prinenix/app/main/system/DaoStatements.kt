package cz.beldavik.prinenix.app.main.system

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Steps that the DAO implementations of the application database share, as Room's generated
 * code does them.
 */
internal object DaoStatements {
    /** Runs the shared write statement, its arguments bound by [bind], in one transaction. */
    fun update(db: RoomDatabase, statement: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        val stmt = statement.acquire()
        try {
            bind(stmt)
            db.runInTransaction(Runnable { stmt.executeUpdateDelete() })
        } finally {
            statement.release(stmt)
        }
    }

    /** Runs [query] and maps its cursor with [read], closing the cursor; [release] frees a one-shot query. */
    fun <R> read(db: RoomDatabase, query: RoomSQLiteQuery, release: Boolean, read: (Cursor) -> R): R {
        val cursor = query(db, query, false, null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            if (release) query.release()
        }
    }

    /** A nullable string column. */
    fun stringOrNull(cursor: Cursor, index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
}
