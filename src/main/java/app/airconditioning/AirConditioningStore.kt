/*
 * Keeps a local Room cache of air conditioning status and timers per vin, with a validity stamp
 * saying whether that cache is current. applyUpdate writes a successful status and its timers and
 * then stamps validity; an error result clears the stamp, and Loading is ignored. execute, and
 * refresh through it, clears the stamp and empties both tables. hasStatus and observeStatus read
 * one vin's status row, the latter as a flow that runs again when either table changes. Every DAO
 * is fetched from its loader at the point of use, and scheduler is cast to ValidityTracker for
 * each stamp and clear.
 */
package app.airconditioning

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.climate6.AirConditioningStatus
import kotlinx.coroutines.flow.StateFlow
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.loader.Loader
import app.poi.SwitchedFlow
import app.vehicle.ui3.MappedFlowR
import app.vehicle7.DaoTask
import app.charging8.ClearTableTask
import callbacks.SuspendAction
import callbacks.SuspendCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.asStateFlow

class AirConditioningStore(
    val remoteProvider: Loader,
    val statusProvider: Loader,
    val timersProvider: Loader,
    val scheduler: AppContext,
) : SuspendAction, SuspendCallback {

    val lock = Mutex()

    /** The validity stamp ([scheduler]) under the name Java readers use (ServiceAccessor). */
    @JvmField val validityTracker = scheduler

    val busy = MutableStateFlow(false)
    val busyFlow = busy.asStateFlow()


    /**
     * The stamp is cleared before the tables are emptied, so validity no longer claims a current
     * cache while the rows are being removed.
     */
    override suspend fun execute() {
        (scheduler as ValidityTracker).clear()

        val timersDao = timersProvider.loadNext() as AirConditioningDaos
        // The true flag runs each clear in its own write transaction, so emptying the two tables
        // is not one atomic step.
        CoroutinesRoom.execute(timersDao.database, true, ClearTableTask(timersDao.database, timersDao.deleteQuery))

        val statusDao = statusProvider.loadNext() as AirConditioningDao
        CoroutinesRoom.execute(statusDao.database, true, ClearTableTask(statusDao.database, statusDao.statusDao))

    }

    /** The clear under the name its Java continuation resumes. */
    suspend fun refresh() = execute()


    /**
     * Returns true when a status row exists for vin; the callable in mode 0 yields null when the
     * query finds no row.
     */
    suspend fun hasStatus(vin: String): Boolean {

        val query = remoteProvider.loadNext() as AirConditioningDao
        val room = RoomSQLiteQuery.acquire("SELECT * FROM air_conditioning_status WHERE vin = ? LIMIT 1", 1)

            .apply {

                bindString(1, vin)

            }

        // A fresh CancellationSignal lets Room cancel the query if the calling coroutine is
        // cancelled.
        val result = CoroutinesRoom.execute(
            query.database,
            true,
            CancellationSignal(),
            AirConditioningQueryCallable(query, room, 0),
        )

        return result != null
    }


    suspend fun observeStatus(vin: String) =

        (remoteProvider.loadNext() as AirConditioningDao).let { query ->

            val room = RoomSQLiteQuery.acquire("SELECT * FROM air_conditioning_status WHERE vin = ? LIMIT 1", 1)

                .apply {

                    bindString(1, vin)

                }

            // Both tables are watched even though the query reads only the status table, so a
            // change to the timers also re-emits the status.
            val tables = arrayOf(
                "air_conditioning_timers",
                "air_conditioning_status"
            )

            // Room runs the mode 1 callable again on each change to a watched table, and the raw
            // flow is then wrapped by SwitchedFlow and MappedFlowR.
            MappedFlowR(SwitchedFlow(CoroutinesRoom.createFlow(query.database, true, tables, AirConditioningQueryCallable(query, room, 1)), 13), 14)
        }

    // -------------------------------------------------
    // Apply update
    // -------------------------------------------------
    suspend fun applyUpdate(vin: String, status: UiEvent<*>) {
        // Any UiEvent other than SuccessResult, ErrorResult or Loading throws
        // NoWhenBranchMatchedException.
        when (status) {
            is SuccessResult<*> -> {

                val statusDao = statusProvider.loadNext() as AirConditioningDao

                // The success value must be an AirConditioningStatus; the cast is unchecked, so a
                // value of another type fails here with ClassCastException.
                val status = (status as SuccessResult<AirConditioningStatus>).value
                // Enums are stored by name, and lists become comma-joined strings; for example,
                // errors holding A and B are stored as "A,B".
                val entity = AirConditioningStatusEntity(
                    vin = vin,
                    state = status.state.name,
                    windowHeatingEnabled = status.windowHeatingEnabled,
                    targetTemperatureAt = status.targetTemperatureAt,

                    airConditioningWithoutExternalPower = status.airConditioningWithoutExternalPower,
                    airConditioningAtUnlock = status.airConditioningAtUnlock,

                    steeringWheelPosition = status.steeringWheelPosition.name,
                    heaterSource = status.heaterSource.name,
                    chargerConnectionState = status.chargerConnectionState?.name,

                    errors = status.errors.joinToString(",") { it.toString() },

                    carCapturedTimestamp = status.carCapturedTimestamp,

                    targetTemperature = status.targetTemperature?.let {
                        TemperatureEntity(it.value, it.unit.name)
                    },

                    windowHeating = status.windowHeating.run {
                        WindowHeatingEntity(front.name, rear.name)
                    },

                    seatHeating = status.seatHeating.run {
                        SeatHeatingEntity(frontLeft, frontRight, rearLeft, rearRight)
                    },

                    airConditioningRunningRequest = status.runningRequests.firstOrNull()?.run {
                        // Built from the first running request only: an empty list leaves the
                        // field null, and a request with no target temperature stores a null
                        // temperature.
                        RunningRequestEntity(value, targetTemperature?.run {
                            TemperatureEntity(value, unit.name)
                        })
                    },
                )

                // The status row is written in its own transaction before any timer; if a timer
                // write then fails, the status stays written and the stamp below is never set.
                CoroutinesRoom.execute(statusDao.database, true, DaoTask(5, statusDao, entity))


                // Timers are written one at a time, each in its own transaction, and the loader is
                // asked for the DAO again for every timer.
                status.timers.forEach { tt ->
                    val timersDao = timersProvider.loadNext() as AirConditioningDaos
                    val timerEntity = AirConditioningTimerEntity(
                        tt.id,
                        vin,
                        tt.enabled,
                        tt.time,
                        tt.repeatMode.name,
                        tt.days.joinToString(",") { it.toString() },
                    )
                    CoroutinesRoom.execute(timersDao.database, true, DaoTask(6, timersDao, timerEntity))
                }

                (scheduler as ValidityTracker).stamp()
            }
            is ErrorResult -> (scheduler as ValidityTracker).clear()

            // Loading leaves both the tables and the stamp unchanged.
            Loading -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
