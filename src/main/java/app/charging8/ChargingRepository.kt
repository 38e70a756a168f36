/*
 * Keeps the charging state of vehicles in the Room table charging, keyed by VIN. Every operation
 * first gets its DAO holder from remoteSource.loadNext() and then runs its work through
 * CoroutinesRoom. syncController is cleared on refresh and on an error result, and it is stamped
 * after a successful save. saveCharging flattens a Charging value into a ChargingEntity row, and
 * hasCharging and observeCharging read that row back through ChargingStateLoader.
 */
package app.charging8

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.charging.ChargingStore
import app.charging9.Charging
import app.database.ChargingRemoteSource
import app.poi.SwitchedFlow
import app.sync.SyncController
import app.vehicle.ui3.MappedFlowR
import app.vehicle7.DaoTask
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class ChargingRepository(
    val remoteSource: ChargingRemoteSource,
    val syncController: SyncController,
) : ChargingStore {

    val mutex = Mutex()
    val refreshingState = MutableStateFlow(false)

    val refreshingFlow: StateFlow<Boolean> = refreshingState.asStateFlow()

    /** The clear under the name its Java continuation resumes. */
    suspend fun refreshCharging() = refresh()

    /** The stored-row check under the name its Java continuation resumes. */
    suspend fun syncCharging(vin: String): Boolean = hasCharging(vin)

    /** The observation under the name its Java continuation resumes. */
    suspend fun loadCharging(vin: String): Flow<Charging?> = observeCharging(vin)

    /** The save under the name its Java continuation resumes. */
    suspend fun updateCharging(vin: String, charging: UiEvent<Charging>) = saveCharging(vin, charging)

    /**
     * Clears syncController first and then runs the table clear with the holder's delete query
     * inside a write transaction, which is what the true argument to execute requests.
     */
    override suspend fun refresh() {
        syncController.clear()
        val daos = remoteSource.loadNext()
        CoroutinesRoom.execute(daos.database, true, ClearTableTask(daos.database, daos.deleteQuery))
    }

    /**
     * Returns true when a charging row is stored for [vin].
     */
    suspend fun hasCharging(vin: String): Boolean {
        val daos = remoteSource.loadNext()
        // Since vin is the primary key, at most one row can match anyway. SQLite bind positions
        // start at 1, which is why the call is bindString(1, vin).
        val query = RoomSQLiteQuery.acquire("SELECT * FROM charging WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        val signal = CancellationSignal()
        // Runs outside a transaction with a fresh cancellation signal. A non-null loader result
        // means a row exists, so an unknown VIN gives false.
        return CoroutinesRoom.execute(daos.database, false, signal, ChargingStateLoader(daos, query, 0)) != null
    }

    override suspend fun observeCharging(vin: String): Flow<Charging?> {
        val daos = remoteSource.loadNext()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM charging WHERE vin = ? LIMIT 1", 1)
        query.bindString(1, vin)
        // Room re-runs the loader whenever the charging table is invalidated, so the flow re-emits
        // after any write to that table, including writes to rows of other VINs.
        val rows = CoroutinesRoom.createFlow(
            daos.database,
            false,
            arrayOf("charging"),
            ChargingStateLoader(daos, query, 1)
        )
        return MappedFlowR(SwitchedFlow(rows, 13), 17) as Flow<Charging?>
    }

    override suspend fun saveCharging(vin: String, charging: UiEvent<Charging>) {
        // Loading writes nothing. ErrorResult only clears syncController and leaves the stored row
        // unchanged. Only SuccessResult touches the database.
        when (charging) {
            Loading -> return
            is ErrorResult -> {
                syncController.clear()
                return
            }
            is SuccessResult -> {
                val daos = remoteSource.loadNext()
                val entity = ChargingEntity(
                    vin = vin,
                    batteryCareMode = charging.value.batteryCareMode?.name,
                    isInSavedLocation = charging.value.isInSavedLocation,
                    errors = charging.value.errors.takeIf { it.isNotEmpty() }?.joinToString(",") { it.type.name },
                    batteryStatus = charging.value.batteryStatus?.let {
                        BatteryStatusEntity(
                            currentChargedState = it.currentChargedState?.percentage,
                            cruisingRangeElectric = it.cruisingRangeElectric?.meters?.toInt()
                        )
                    },
                    chargingSettings = charging.value.chargingSettings?.let {
                        ChargingSettingsEntity(
                            chargeCurrent = it.chargeCurrent?.name,
                            plugUnlock = it.plugUnlock?.name,
                            targetChargedState = it.targetChargedState?.percentage
                        )
                    },
                    chargingStatus = charging.value.chargingStatus?.let {
                        ChargingStatusEntity(
                            chargingState = it.chargingState?.name,
                            chargingType = it.chargingType?.name,
                            chargePower = it.chargePower?.kilowatts?.toInt(),
                            remainingTimeToComplete = it.remainingTimeToComplete?.inWholeMilliseconds
                        )
                    },
                    chargeModeSettings = charging.value.chargeModeSettings?.let {
                        ChargeModeSettingsEntity(
                            availableChargeModes = it.availableChargeModes
                                ?.takeIf { m -> m.isNotEmpty() }
                                ?.joinToString(",") { mode -> mode.name },
                            preferredChargeMode = it.preferredChargeMode?.name
                        )
                    },
                    carCapturedTimestamp = charging.value.carCapturedTimestamp
                )
                // The row is written inside a transaction. stamp runs only after execute returns,
                // so a failed write leaves syncController unstamped.
                CoroutinesRoom.execute(daos.database, true, DaoTask(7, daos, entity))
                syncController.stamp()
            }
        }
    }
}
