package solbevo.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import callbacks.SuspendAction
import callbacks.SuspendCallback
import app.background.BackgroundTask
import app.background.Runnable
import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.flowops.MappedFlow
import app.loader.Loader
import app.timer.VentilationTimer
import app.util.ItemFormatter
import app.ventilation.VentilationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class VentilationStatusRepository(
    private val database: Loader,
    private val statusDao: Loader,
    private val timerDao: Loader,
    private val transactionRunner: AppContext
) : SuspendAction, SuspendCallback {
    
    private val mutex = Mutex()
    private val updatingState = MutableStateFlow(false)
    val updatingFlow = updatingState.asStateFlow()
    
    suspend fun hasStatus(vin: String): Boolean {
        val room = database.load() as VentilationStatusQueryDao
        // LIMIT 1 means that a vin with several rows still counts as a single match.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM active_ventilation_status WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        val cancellationSignal = CancellationSignal()
        val result = CoroutinesRoom.execute(
            room.database, true, cancellationSignal, 
            StatusQueryCallable(room, query, 0)
        )
        // True only when a row exists for the vin.
        return result != null
    }
    suspend fun observeTimers(vin: String): Flow<*> {
        val statusDao = database.load() as VentilationStatusQueryDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM active_ventilation_status WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        
        // Emits again whenever either table changes, so a timer write also refreshes this flow
        // even though the query reads only the status table.
        val flow = CoroutinesRoom.createFlow(statusDao.database, true,
            arrayOf("active_ventilation_timers", "active_ventilation_status"),
            StatusQueryCallable(statusDao, query, 1))
        
        return MappedFlow(MappedFlow(flow, 13), 9)
    }
    suspend fun saveUpdate(vin: String, result: UiEvent) {
        // Only a successful update is stored; a failed one invalidates the cached state.
        when (result) {
            is SuccessResult -> {}
            is ErrorResult -> {
                (transactionRunner as ValidityTracker).clear()
                return
            }
            // A loading result neither saves nor invalidates.
            Loading -> return
        }
        val status = statusDao.load() as VentilationStatusDao
        val update = (result as SuccessResult).data as VentilationStatus
        val entity = VentilationStatusEntity(
            vin,
            update.timestamp,
            update.state.name,
            update.duration.inWholeMinutes,
            update.endTime
        )
        val task = BackgroundTask(3, status, entity, false)
        CoroutinesRoom.execute(status.database, true, task)
        // Each timer is written in its own call after the status row, so the status and its timers
        // are not saved in one transaction.
        for (timer in update.timers as Iterable<VentilationTimer>) {
            val timers = timerDao.load() as VentilationTimerDao
            val timerEntity = VentilationTimerEntity(
                timer.id,
                vin,
                timer.enabled,
                timer.time,
                timer.type.name,
                timer.days.joinToString(",", transform = ItemFormatter(6))
            )
            CoroutinesRoom.execute(timers.database, true, BackgroundTask(4, timers, timerEntity, false))
        }
        (transactionRunner as ValidityTracker).markValid()
    }
    override suspend fun execute() {
        val ctx = transactionRunner
        val mc = ctx as ValidityTracker
        // Validity is cleared before the rows are deleted, so the cached state reads as invalid
        // even if a delete below fails.
        mc.clear()
        val timers = timerDao.load() as VentilationTimerDao
        // Timers are cleared before statuses, so no timer row is left behind once its status row
        // is gone.
        CoroutinesRoom.execute(timers.database, true, Runnable(timers, 3))
        val statuses = statusDao.load() as VentilationStatusDao
        CoroutinesRoom.execute(statuses.database, true, Runnable(statuses, 2))
    }
}
