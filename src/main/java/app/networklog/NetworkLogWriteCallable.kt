package app.networklog

import java.util.concurrent.Callable

/**
 * Runs one write of [NetworkLogDao] inside a transaction; mode 0 inserts [entity] and returns the
 * row id that the table gave it.
 */
class NetworkLogWriteCallable(
    val dao: NetworkLogDao,
    val entity: NetworkLogEntity,
    val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        val database = dao.database
        database.beginTransaction()
        try {
            val id = dao.__insertAdapterOfNetworkLogEntity.insertAndReturnId(entity)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }
}
