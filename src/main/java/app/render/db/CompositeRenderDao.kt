/*
 * Reads and writes composite renders and their layers in a Room database. Every suspend write
 * builds a task object around this DAO and its arguments. It runs that task straight away when the
 * database is open and already in a transaction, and otherwise on a transaction dispatcher.
 * observeByVehicle binds its arguments and hands the query to CoroutinesRoom together with a
 * cancellation signal. fillLayers fills layer lists that the caller supplies, keyed by render id,
 * and splits large key sets into chunks. The adapters built from the shared db are public fields,
 * and each task receives this DAO.
 */
package app.render.db

import androidx.room.util.getColumnIndex
import androidx.room.util.query
import kotlinx.coroutines.withContext
import androidx.collection.LongSparseArray
import android.os.CancellationSignal
import app.auth.token.TokenInsertionAdapter
import app.lanrotix.DeleteStatements
import app.render.DeliveryMode
import app.render.ViewType
import androidx.room.CoroutinesRoom
import androidx.room.util.recursiveFetchLongSparseArray
import app.ui10.RoomDispatchers
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import app.fuel.level.UpdateVehicleStatus
import app.vehicle7.DaoTask
import java.util.concurrent.Callable
import androidx.room.RoomDatabase
import kotlin.coroutines.coroutineContext

class CompositeRenderDao(
    @JvmField val db: RoomDatabase
) {

    val __insertAdapter = TokenInsertionAdapter(db, 13)


    val __deleteAdapter = DeleteStatements(db, 5)

    /** [__deleteAdapter] (delete one render by vehicle, type and view) as the Java upsert task reads it. */
    @JvmField
    val deleteAdapter = __deleteAdapter


    val __updateAdapter = DeleteStatements(db, 6)




    /**
     * Appends layer rows to the list stored under each composite_render_id key in map, changing
     * the caller's lists in place. A row is added only when its key has a list in the map.
     */
    fun fillLayers(map: LongSparseArray<ArrayList<CompositeRenderLayerEntity>>) {
        // With no keys there is nothing to look up, so it returns without touching the database.
        if (map.size() == 0) return

        // SQLite by default allows at most 999 bound variables in one statement. Larger maps are
        // split, and each chunk comes back through this method.
        if (map.size() > 999) {
            // Too many keys for one statement: fetch recursively in chunks
            recursiveFetchLongSparseArray(map, true) { chunk -> fillLayers(chunk) }
            return
        }

        val _stmtBuilder = StringBuilder(
            "SELECT `id`,`composite_render_id`,`url`,`order` FROM `composite_render_layer` " +
                    "WHERE `composite_render_id` IN ("
        )
        val _inputSize = map.size()
        // Adds one ? per key; for example, keys {4, 9} give IN (?,?).
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmtStr = _stmtBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_stmtStr, _inputSize)
        // SQLite arguments are 1-based, so the key at index i is bound at position i + 1: 4 goes
        // to 1 and 9 goes to 2.
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _stmt.bindLong(_argIndex, map.keyAt(i))
            _argIndex++
        }

        val _cursor = query(db, _stmt, false)
        try {
            val _columnIndexOfCompositeRenderId = getColumnIndex(_cursor, "composite_render_id")
            // Without the key column no row can be matched to a list; the finally block still
            // closes the cursor.
            if (_columnIndexOfCompositeRenderId == -1) return

            while (_cursor.moveToNext()) {
                val key = _cursor.getLong(_columnIndexOfCompositeRenderId)
                val arrayList = map.get(key)
                if (arrayList != null) {
                    // Columns are read by position, which works only while the SELECT list stays
                    // id, composite_render_id, url, order.
                    val tmpId = _cursor.getLong(0)
                    val tmpCompositeRenderId = _cursor.getLong(1)
                    val tmpUrl = _cursor.getString(2)
                    val tmpOrder = _cursor.getInt(3)

                    arrayList.add(
                        CompositeRenderLayerEntity(
                            id = tmpId,
                            renderId = tmpCompositeRenderId,
                            url = tmpUrl,
                            order = tmpOrder
                        )
                    )
                }
            }
        } finally {
            _cursor.close()
        }
    }

    suspend fun deleteAll() {
        val callable: Callable<*> = DeleteAllCallable(this, 5)
        // Inside an open transaction the call runs on the current thread and so joins that
        // transaction. Otherwise it moves to the dispatcher carried by the coroutine context, or,
        // if there is none, to the database's transaction dispatcher.
        if (db.isOpenInternal() && db.inTransaction()) {
            callable.call()
        } else {
            val dispatcher = RoomTransactions.dispatcherOf(coroutineContext)
                ?: RoomDispatchers.getTransactionDispatcher(db)
            withContext(dispatcher) { callable.call() }
        }
    }

    suspend fun upsertRender(
        vehicleId: String,
        vehicleType: DeliveryMode,
        viewType: ViewType
    ) {
        val task = UpdateVehicleStatus(this, vehicleId, vehicleType, viewType)
        // Uses the same transaction check and dispatcher choice as deleteAll.
        if (db.isOpenInternal() && db.inTransaction()) {
            task.call()
        } else {
            val dispatcher = RoomTransactions.dispatcherOf(coroutineContext)
                ?: RoomDispatchers.getTransactionDispatcher(db)
            withContext(dispatcher) { task.call() }
        }
    }

    suspend fun observeByVehicle(
        vehicleId: String,
        vehicleType: DeliveryMode
    ): CompositeRenderWithLayersEntity? {
        val _stmt = RoomSQLiteQuery.acquire(
            argumentCount = 2,
            query = "SELECT * FROM composite_render WHERE vehicle_id = ? AND vehicle_type = ?"
        )
        _stmt.bindString(1, vehicleId)
        // The stored type is text chosen by ordinal: 0 gives Ordered and 1 gives Delivered. Any
        // other ordinal throws NoWhenBranchMatchedException before the query runs.
        val vehicleTypeName = when (vehicleType.ordinal) {
            0 -> "Ordered"
            1 -> "Delivered"
            else -> throw NoWhenBranchMatchedException()
        }
        _stmt.bindString(2, vehicleTypeName)
        val signal = CancellationSignal()
        // true runs the query in a transaction, and the signal lets Room cancel the query when the
        // calling coroutine is cancelled; the result is cast to a nullable entity.
        return CoroutinesRoom.execute(db, true, signal, DaoTask(26, this, _stmt)) as CompositeRenderWithLayersEntity?
    }

    suspend fun insertEntity(renderEntity: CompositeRenderEntity): Any? {
        val task = DaoTask(27, this, renderEntity)
        // Uses the same dispatching as deleteAll and returns the task's result unchanged.
        return if (db.isOpenInternal() && db.inTransaction()) {
            task.call()
        } else {
            val dispatcher = RoomTransactions.dispatcherOf(coroutineContext)
                ?: RoomDispatchers.getTransactionDispatcher(db)
            withContext(dispatcher) { task.call() }
        }
    }

}
