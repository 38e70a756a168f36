package app.render.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/**
 * Empties one table of the composite renders in a transaction of its own: kind 5 the renders of
 * [CompositeRenderDao], kind 6 the layers of [CompositeRenderLayerDao_Impl].
 */
class DeleteAllCallable(private val owner: Any, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val db: RoomDatabase
        val statement: SharedSQLiteStatement
        when (kind) {
            5 -> (owner as CompositeRenderDao).let { db = it.db; statement = it.__updateAdapter }
            else -> (owner as CompositeRenderLayerDao_Impl).let { db = it.db; statement = it.__deleteAdapter }
        }
        val stmt = statement.acquire()
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }
}
