/*
 * Deletes and inserts composite render layers through a Room database. Both suspend methods build
 * a task and run it on the current thread when the database is open and already in a transaction,
 * so it joins that transaction. Otherwise they switch to the transaction dispatcher found in the
 * coroutine context, or, failing that, to the database's own.
 */
package app.render.db

import kotlinx.coroutines.withContext
import app.auth.token.TokenInsertionAdapter
import app.lanrotix.DeleteStatements
import app.ui10.RoomDispatchers
import app.vehicle7.DaoTask
import java.util.concurrent.Callable
import androidx.room.RoomDatabase
import kotlin.coroutines.coroutineContext

class CompositeRenderLayerDao_Impl(
    @JvmField val db: RoomDatabase
) : CompositeRenderLayerDao {
    val __insertAdapter = TokenInsertionAdapter(db, 14)

    val __deleteAdapter = DeleteStatements(db, 7)

    override suspend fun deleteAllLayers() {
        val callable: Callable<*> = DeleteAllCallable(this, 6)
        if (db.isOpenInternal() && db.inTransaction()) {
            callable.call()
        } else {
            val dispatcher = RoomTransactions.dispatcherOf(coroutineContext)
                ?: RoomDispatchers.getTransactionDispatcher(db)
            withContext(dispatcher) { callable.call() }
        }
    }

    override suspend fun insertLayer(layer: CompositeRenderLayerEntity) {
        val task = DaoTask(28, this, layer)
        if (db.isOpenInternal() && db.inTransaction()) {
            task.call()
        } else {
            val dispatcher = RoomTransactions.dispatcherOf(coroutineContext)
                ?: RoomDispatchers.getTransactionDispatcher(db)
            withContext(dispatcher) { task.call() }
        }
    }
}
