/*
 * Reads and writes the stored driving range status of ICE cars through Room, keyed by VIN. Every
 * method first loads the database holder from the provider, then runs a query or transaction on
 * its database through CoroutinesRoom. Rows are written only when saveStatus receives a success
 * result, and each such write is followed by a stamp on transactionRunner. Refresh and error
 * results call its clear instead. Observers get a flow that emits again whenever the range_ice
 * table changes.
 */
package app.fuel.level

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.background.BackgroundCallable
import app.background.BackgroundTask
import app.cache2.AppContext
import callbacks.SuspendAction
import callbacks.SuspendCallback
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.loader.Loader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import vehicle.fuel.RangeIceStatus

/**
 * Keeps the driving range status of cars with an ICE engine in the local database.
 */
class RangeIceRepository(
    private val databaseProvider: RangeIceLoader,
    @JvmField val transactionRunner: AppContext,
) : SuspendAction,
    SuspendCallback {
    /** The form Koin builds: its loader of the DAO holder, typed. */
    constructor(databaseProvider: Loader, transactionRunner: AppContext) : this(
        object : RangeIceLoader {
            // Adapts the untyped Loader so that each call yields the DAO holder the typed
            // constructor expects.
            override suspend fun loadNext(): RangeIceDatabaseHolder = databaseProvider.loadNext()
        },
        transactionRunner,
    )

    val mutex = Mutex()
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** [isRefreshing] as the field its Java readers take (the map screen's refreshing flow). */
    @JvmField val refreshingFlow: StateFlow<Boolean> = isRefreshing

    /** Sign-out (SuspendAction, SuspendCallback): the stored statuses go. */
    override suspend fun execute() = refresh()

    suspend fun refresh() {
        transactionRunner.clear()
        val dao = databaseProvider.loadNext()
        // The task runs inside a write transaction, and only after transactionRunner has been
        // cleared.
        CoroutinesRoom.execute(dao.database, true, BackgroundTask(dao, 14))
    }

    suspend fun hasRangeIceStatus(vin: String): Boolean {
        val dao = databaseProvider.loadNext()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM range_ice WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        val cancellationSignal = CancellationSignal()
        // A non-null row means the VIN is stored; vin is the primary key, so the query can match
        // at most one row even without LIMIT 1.
        return CoroutinesRoom.execute(
            dao.database,
            false,
            cancellationSignal,
            RangeIceStatusQuery(dao, query, 0),
        ) != null
    }

    suspend fun observeRangeIceStatus(vin: String): Flow<RangeIceStatus?> {
        val dao = databaseProvider.loadNext()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM range_ice WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        // Listing range_ice makes Room re-run the query on every change to that table; a missing
        // row maps to null rather than ending the flow.
        return CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("range_ice"),
            RangeIceStatusQuery(dao, query, 1),
        )
            .map { value -> value?.toModel() }
    }

    suspend fun saveStatus(vin: String, result: UiEvent<RangeIceStatus>) {
        // Loading changes nothing, and an error only calls clear, so no row is written for either.
        when (result) {
            is SuccessResult -> {
                val dao = databaseProvider.loadNext()
                val entity = result.value.toEntity(vin)
                CoroutinesRoom.execute(dao.database, true, BackgroundCallable(24, dao, entity, false))
                transactionRunner.stamp()
            }

            is ErrorResult -> {
                transactionRunner.clear()
            }

            Loading -> {
            }
        }
    }
}
