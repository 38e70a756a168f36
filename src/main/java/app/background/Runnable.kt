package app.background

import app.route.RouteDatabaseHolder
import java.util.concurrent.Callable

/**
 * A database statement task run by the Room helpers: [kind] selects the statement of [owner] (the DAO
 * holder) to run in a transaction.
 * 4: deletes the stored route settings.
 */
class Runnable(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        4 -> {
            val dao = owner as RouteDatabaseHolder
            val statement = dao.waypointDao.acquire()
            try {
                dao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                dao.waypointDao.release(statement)
            }
            Unit
        }
        else -> throw IllegalArgumentException("no statement task of kind $kind")
    }
}
