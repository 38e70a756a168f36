/*
 * Stores one vehicle's ventilation status and its timers in Room tables keyed by VIN. Reads run a
 * raw query on active_ventilation_status, either once or as a flow that Room re-runs after writes
 * to the status or timers table. A successful update writes the status row, then one row per
 * timer, and only then marks the shared validity tracker valid. An error result or a reset clears
 * that tracker, and a reset also empties both tables.
 */
package solbevo.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import callbacks.SuspendAction
import callbacks.SuspendCallback
import app.charging8.ClearTableTask
import java.util.concurrent.Callable
import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.poi.SwitchedFlow
import app.loader.Loader
import app.timer2.Timer2
import app.ventilation.VentilationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class VentilationStatusRepository(
    private val database: Loader,
    private val statusDao: Loader,
    private val timerDao: Loader,
    @JvmField val transactionRunner: AppContext
) : SuspendAction, SuspendCallback {
    
    val mutex = Mutex()
    val updatingState = MutableStateFlow(false)
    val updatingFlow = updatingState.asStateFlow()
    
    suspend fun hasStatus(vin: String): Boolean {
        val room = database.loadNext<Any?>() as TimerRelationLoader
        // The argument count of 1 matches the single placeholder bound on the next line.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM active_ventilation_status WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        val cancellationSignal = CancellationSignal()
        val result = CoroutinesRoom.execute(
            room.db, true, cancellationSignal, 
            VehicleStatusLoader(room, query, 0)
        )
        // Only whether the loader returned null is used, so any row for the VIN counts as present.
        return result != null
    }
    suspend fun observeTimers(vin: String): Flow<*> {
        val statusDao = database.loadNext<Any?>() as TimerRelationLoader
        val query = RoomSQLiteQuery.acquire("SELECT * FROM active_ventilation_status WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        
        // Listing both tables makes Room re-query after a timer write as well as a status write.
        val flow = CoroutinesRoom.createFlow(statusDao.db, true,
            arrayOf("active_ventilation_timers", "active_ventilation_status"),
            VehicleStatusLoader(statusDao, query, 1))
        
        return SwitchedFlow(SwitchedFlow(flow, 13), 9)
    }
    suspend fun saveUpdate(vin: String, result: UiEvent<*>) {
        // Only a successful update is stored; a failed one invalidates the cached state.
        when (result) {
            is SuccessResult<*> -> {}
            is ErrorResult -> {
                (transactionRunner as ValidityTracker).clear()
                return
            }
            // A loading result neither writes rows nor touches the tracker.
            Loading -> return
        }
        val status = statusDao.loadNext<Any?>() as StatusDao
        val update = (result as SuccessResult<*>).value as VentilationStatus
        val entity = SolbeVoStatusEntity(
            vin,
            update.estimatedToReachTarget,
            update.state.name,
            update.duration.inWholeMinutes,
            update.carCapturedTimestamp
        )
        // Written in a transaction, whose end tells Room's observers (the status flow) of the change, as Room's DAOs write
        val task = Callable { status.db.runInTransaction(Callable { status.insertionAdapter.insert(entity) }) }
        // The status row is written before any timer, and markValid runs only after every insert
        // returns, so an insert that throws leaves the tracker unmarked.
        CoroutinesRoom.execute(status.db, true, task)
        // Each timer is inserted in its own transaction, so observers can see the timer set
        // part-written; days become one comma-joined string, e.g. [1, 3, 5] gives "1,3,5". An
        // empty timer list still marks the tracker valid.
        for (timer in update.timers as Iterable<Timer2>) {
            val timers = timerDao.loadNext<Any?>() as TimerDao
            val timerEntity = SolbeVoTimerEntity(
                timer.id,
                vin,
                timer.enabled,
                timer.time,
                timer.repeatMode.name,
                timer.days.joinToString(",") { it.toString() }
            )
            CoroutinesRoom.execute(timers.db, true, Callable { timers.db.runInTransaction(Callable { timers.insertionAdapter.insert(timerEntity) }) })
        }
        (transactionRunner as ValidityTracker).markValid()
    }
    override suspend fun execute() {
        val ctx = transactionRunner
        val mc = ctx as ValidityTracker
        // The tracker is cleared before the tables are emptied, so if a delete fails it is left
        // cleared rather than still marked valid.
        mc.clear()
        val timers = timerDao.loadNext<Any?>() as TimerDao
        CoroutinesRoom.execute(timers.db, true, ClearTableTask(timers.db, timers.sharedStatement))
        val statuses = statusDao.loadNext<Any?>() as StatusDao
        CoroutinesRoom.execute(statuses.db, true, ClearTableTask(statuses.db, statuses.sharedStatement))
    }
}
