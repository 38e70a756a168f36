package app.networklog

import solbevo.data.MultiEntityInsertionAdapter
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import belrozo.DeleteQuery
import app.network2.LogType

/**
 * Hand-written Room DAO; write adapters and query callables reach the database through this
 * instance.
 */
class NetworkLogDao(__db: RoomDatabase) {

    val database: RoomDatabase = __db

    val __insertAdapterOfNetworkLogEntity =
        MultiEntityInsertionAdapter(__db, this, 12)

    val __updateAdapterOfNetworkLogEntity =
        NetworkLogUpdateAdapter(__db, this)

    val __deleteAdapterOfNetworkLogEntity =
        DeleteQuery(__db, 8)

    /**
     * Returns null when no row has this id.
     */
    suspend fun getById(id: Long): NetworkLogEntity? {
        // Statement is acquired from Room's pool; NetworkLogQueryCallable releases it after
        // running.
        val statement = RoomSQLiteQuery.acquire("SELECT * from network_log WHERE id == ?", 1)
        statement.bindLong(1, id)
        val cancellationSignal = CancellationSignal()
        // false marks a read that does not need a transaction; the cancellation signal lets
        // coroutine cancellation abort the query.
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            NetworkLogQueryCallable(this, statement, 0)
        ) as NetworkLogEntity?
    }

    /**
     * These names must match logTypeFromString exactly, or stored rows become unreadable.
     */
    fun logTypeToString(logType: LogType): String {
        return when (logType) {
            LogType.ApiRequest -> "ApiRequest"
            LogType.PushNotification -> "PushNotification"
            LogType.OperationRequest -> "OperationRequest"
            LogType.AsyncEvent -> "AsyncEvent"
        }
    }

    /**
     * Unknown names throw rather than defaulting, so a renamed enum constant breaks reading older
     * rows.
     */
    fun logTypeFromString(value: String): LogType {
        return when (value) {
            "ApiRequest" -> LogType.ApiRequest
            "PushNotification" -> LogType.PushNotification
            "OperationRequest" -> LogType.OperationRequest
            "AsyncEvent" -> LogType.AsyncEvent
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    /**
     * true runs the write inside a transaction.
     */
    suspend fun insert(networkLogEntity: NetworkLogEntity): Any? =
        CoroutinesRoom.execute(database, true, NetworkLogWriteCallable(this, networkLogEntity, 0))

}
