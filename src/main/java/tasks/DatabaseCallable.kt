package tasks

import app.maptiles.MapTileDaos
import java.util.concurrent.Callable

/**
 * A map tile type statement run by the Room helpers: [kind] 19 deletes every stored tile type in a
 * transaction.
 */
class DatabaseCallable(
    @JvmField val daos: MapTileDaos,
    @JvmField val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        19 -> {
            val statement = daos.deleteQuery.acquire()
            try {
                daos.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    daos.database.setTransactionSuccessful()
                } finally {
                    daos.database.endTransaction()
                }
            } finally {
                daos.deleteQuery.release(statement)
            }
            Unit
        }
        else -> throw IllegalArgumentException("no map tile statement of kind $kind")
    }
}
