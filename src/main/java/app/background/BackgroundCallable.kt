package app.background

import app.fuel.level.RangeIceDatabaseHolder
import app.fuel.level.RangeIceStatusEntity
import java.util.concurrent.Callable

/**
 * The range_ice writes that RangeIceRepository runs through Room's CoroutinesRoom.execute, each in one transaction
 * on [owner] (the table's DAO holder): [kind] 14 deletes every row; 24 inserts (or replaces) the row [argument].
 * [releaseQuery] is unused here (no read query).
 */
class BackgroundCallable(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val releaseQuery: Boolean,
) : Callable<Unit> {

    override fun call() {
        val dao = owner as RangeIceDatabaseHolder
        when (kind) {
            14 -> {
                val statement = dao.statusDao.acquire()
                try {
                    dao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.statusDao.release(statement)
                }
            }
            24 -> {
                dao.database.beginTransaction()
                try {
                    dao.dao.insert(argument as RangeIceStatusEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            }
            else -> throw IllegalArgumentException("no range_ice task of kind $kind")
        }
    }
}
