/*
 * Reads and writes network log rows through Room. Each read acquires a RoomSQLiteQuery, binds its
 * arguments and passes it with a numeric query type to NetworkLogQueryCallable, which
 * CoroutinesRoom runs and which maps the cursor back to entities. Updates and the trimming delete
 * run inside explicit transactions. The two LogType converters turn a log type into the text
 * stored in the log_type column and back, and the callable and the update adapter reach them
 * through this DAO.
 */
package app.networklog

import solbevo.data.MultiEntityInsertionAdapter
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import belrozo.DeleteQuery
import app.network2.LogType

class NetworkLogDao(__db: RoomDatabase) {

    /**
     * Exposed so NetworkLogQueryCallable opens its cursors on the same database this DAO writes
     * to.
     */
    val database: RoomDatabase = __db

    val __insertAdapterOfNetworkLogEntity =
        MultiEntityInsertionAdapter(__db, this, 12)

    /**
     * Receives this DAO so its bind step can store log types through logTypeToString.
     */
    val __updateAdapterOfNetworkLogEntity =
        NetworkLogUpdateAdapter(__db, this)

    /**
     * One reusable compiled statement, which deleteOldestLogs acquires and releases around each
     * run.
     */
    val __deleteAdapterOfNetworkLogEntity =
        DeleteQuery(__db, 8)

    suspend fun getById(id: Long): NetworkLogEntity? {
        // Query type 0 makes the callable map only the first row, so the result is null when no
        // row has this id.
        val statement = RoomSQLiteQuery.acquire("SELECT * from network_log WHERE id == ?", 1)
        statement.bindLong(1, id)
        // The signal lets Room cancel the read when the calling coroutine is cancelled.
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            NetworkLogQueryCallable(this, statement, 0)
        ) as NetworkLogEntity?
    }

    /**
     * The when has no else, so a new LogType constant fails to compile until it gets a name here,
     * and that name must match logTypeFromString exactly.
     */
    fun logTypeToString(logType: LogType): String {
        return when (logType) {
            LogType.ApiRequest -> "ApiRequest"
            LogType.PushNotification -> "PushNotification"
            LogType.OperationRequest -> "OperationRequest"
            LogType.AsyncEvent -> "AsyncEvent"
        }
    }

    fun logTypeFromString(value: String): LogType {
        // Matching is exact and case-sensitive, so "apiRequest" throws; the callable calls this
        // for every row, so one unknown value fails the whole query.
        return when (value) {
            "ApiRequest" -> LogType.ApiRequest
            "PushNotification" -> LogType.PushNotification
            "OperationRequest" -> LogType.OperationRequest
            "AsyncEvent" -> LogType.AsyncEvent
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    /**
     * The true flag runs the write inside a Room transaction, and the result is whatever
     * NetworkLogWriteCallable returns.
     */
    suspend fun insert(networkLogEntity: NetworkLogEntity): Any? =
        CoroutinesRoom.execute(database, true, NetworkLogWriteCallable(this, networkLogEntity, 0))

    /**
     * Overwrites the stored row of the same id; returns how many rows changed.
     */
    suspend fun update(networkLogEntity: NetworkLogEntity): Int =
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            // setTransactionSuccessful runs only if handle returns, so an exception leaves the
            // transaction unmarked and endTransaction rolls it back.
            database.beginTransaction()
            try {
                val changed = __updateAdapterOfNetworkLogEntity.handle(networkLogEntity)
                database.setTransactionSuccessful()
                changed
            } finally {
                database.endTransaction()
            }
        })

    /** Every stored log, newest first. */
    suspend fun getLogs(): List<NetworkLogEntity> = queryList(
        RoomSQLiteQuery.acquire("SELECT * FROM network_log ORDER BY timestamp DESC", 0), 1
    )

    /** The logs whose response code lies between [minCode] and [maxCode], both included. */
    suspend fun getLogsForCodeRange(minCode: Int, maxCode: Int): List<NetworkLogEntity> {
        // Both bounds are inclusive under SQL BETWEEN: 200 and 299 return every 2xx response, and
        // a minCode above maxCode matches no row.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM network_log WHERE response_code BETWEEN ? AND ? ORDER BY timestamp DESC", 2
        )
        statement.bindLong(1, minCode.toLong())
        statement.bindLong(2, maxCode.toLong())
        return queryList(statement, 2)
    }

    suspend fun getLogsByService(serviceLabel: String): List<NetworkLogEntity> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM network_log WHERE service_label = ? ORDER BY timestamp DESC", 1
        )
        // The label must match exactly because the SQL compares with =, not LIKE.
        statement.bindString(1, serviceLabel)
        return queryList(statement, 3)
    }

    suspend fun getLogsByState(requestState: String): List<NetworkLogEntity> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM network_log WHERE request_state = ? ORDER BY timestamp DESC", 1
        )
        statement.bindString(1, requestState)
        return queryList(statement, 4)
    }

    /**
     * Rows whose exception is NULL are left out, and so are rows where it is the empty string.
     */
    suspend fun getLogsWithException(): List<NetworkLogEntity> = queryList(
        RoomSQLiteQuery.acquire("SELECT * FROM network_log WHERE exception IS NOT NULL AND exception != '' ORDER BY timestamp DESC", 0), 6
    )

    /**
     * Type 5 reads the first column of the first row and yields 0 for an empty cursor.
     */
    suspend fun getNumberOfLogs(): Int = CoroutinesRoom.execute(
        database, false, CancellationSignal(),
        NetworkLogQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM network_log", 0), 5)
    ) as Int

    /**
     * Deletes all but the newest [KEPT_LOGS] logs.
     */
    suspend fun deleteOldestLogs() {
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            // The statement is shared, so it is released in the outer finally even when the
            // transaction throws.
            val statement = __deleteAdapterOfNetworkLogEntity.acquire()
            // Binds KEPT_LOGS, 300, as the statement's only parameter, before the transaction
            // opens.
            statement.bindLong(1, KEPT_LOGS.toLong())
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                __deleteAdapterOfNetworkLogEntity.release(statement)
            }
        })
    }

    /**
     * Every list query takes this path; the unchecked cast holds because every type except 0 and 5
     * makes the callable return an ArrayList of entities.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun queryList(statement: RoomSQLiteQuery, queryType: Int): List<NetworkLogEntity> =
        CoroutinesRoom.execute(
            database, false, CancellationSignal(), NetworkLogQueryCallable(this, statement, queryType)
        ) as List<NetworkLogEntity>

    private companion object {
        const val KEPT_LOGS = 300
    }
}
