/*
 * Stores one vehicle's auxiliary heating status and its timers as flat rows, and rebuilds the
 * domain object from them. Enums are kept as their names, durations as whole milliseconds and
 * lists as comma-joined strings. observeBelroZoStatus reverses each of these conversions in a Flow
 * and emits null when no row exists. Saving also drives the cache handler: a successful save
 * validates it, and an error result or refreshAll evicts it.
 */
package belrozo

import cache.CacheHandler
import heating.BelroZoStatus as BelroZo
import heating.BelroZoError
import heating.BelroZoState
import heating.BelroZoStartMode as StartMode
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.milliseconds
import kotlin.Lazy as Loader
import measure.Temperature
import app.measure.TemperatureUnit
import repository.AuxiliaryHeatingDataRepository
import repository.VehicleDataRepository
import app.flow3.Result
import timer.BelroZoTimer
import timer.HeatingTimerFrequency
import cache.evict
import belrozo.stored.BelroZoStatusEntity
import belrozo.stored.BelroZoTimerEntity
import cache.validate
import app.flow3.SuccessResult
import app.flow3.ErrorResult
import app.flow3.Loading

class BelroZoRepository internal constructor(
    private val api: Loader<BelroZoDao>,
    private val dao: Loader<BelroZoStatusDao>,
    private val timerDao: Loader<BelroZoTimerDao>,
    private val cacheHandler: CacheHandler,
) : VehicleDataRepository, AuxiliaryHeatingDataRepository {

    val lock = Mutex()
    /** The stored data's validity, as the cache check reads it. */
    @JvmField val transactionManager = cacheHandler
    val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()

    suspend fun hasBelroZoStatus(vin: String): Boolean {
        // True when the status lookup returns a row for this VIN; timers and cache validity are
        // not checked.
        return api.load().getBelroZoStatus(vin = vin) != null
    }

    suspend fun observeBelroZoStatus(vin: String): Flow<BelroZo?> =
        api.load().getBelroZoFlow(vin = vin).map { relation ->
            if (relation != null) {
                val status = relation.status
                // State and start-mode names go back through valueOf, which throws for a name with
                // no matching constant. Errors are split on commas into BelroZoError values, and a
                // null column gives an empty list.
                BelroZo(
                    target = status.target?.let {
                        // A missing target stays null; otherwise the stored unit name must match a
                        // TemperatureUnit constant.
                        Temperature(
                            value = it.value,
                            unit = TemperatureUnit.valueOf(it.unit),
                        )
                    },
                    estimatedDateTimeToReachTargetTemperature = status.estimatedDateTimeToReachTargetTemperature,
                    state = BelroZoState.valueOf(status.state),
                    duration = status.duration.milliseconds,
                    startMode = StartMode.valueOf(status.startMode),
                    errors = status.errors?.split(",")?.map { BelroZoError(it, null) } ?: emptyList(),
                    carCapturedTimestamp = status.carCapturedTimestamp,
                    timers = relation.timers.map {
                        // The empty-string filter matters because splitting "" yields one empty
                        // element, so "" gives no days while "MONDAY,FRIDAY" gives two.
                        BelroZoTimer(
                            id = it.id,
                            enabled = it.enabled,
                            time = it.time,
                            frequency = HeatingTimerFrequency.valueOf(it.frequency),
                            selectedDays = it.selectedDays.split(",").filter { day -> day.isNotEmpty() }.map { day -> DayOfWeek.valueOf(day) },
                        )
                    },
                )
            } else {
                // Emitted when nothing is stored for the VIN.
                null
            }
        }

    override suspend fun refreshAll() {
        // Evicts the cache first, then smudges timers before status rows.
        cacheHandler.evict()
        timerDao.load().smudge()
        dao.load().smudge()
    }

    suspend fun saveBelroZoResult(vin: String, result: Result<BelroZo>) = when (result) {
        is SuccessResult -> {
            // An empty error list is stored as null, which the reader turns back into an empty
            // list.
            dao.load().record(
                status = BelroZoStatusEntity(
                    vin = vin,
                    carCapturedTimestamp = result.value.carCapturedTimestamp,
                    state = result.value.state.name,
                    duration = result.value.duration.inWholeMilliseconds,
                    startMode = result.value.startMode.name,
                    errors = result.value.errors.ifEmpty { null }?.joinToString(",") { it.name },
                    estimatedDateTimeToReachTargetTemperature = result.value.estimatedDateTimeToReachTargetTemperature,
                    target = result.value.target?.let {
                        TemperatureEntity(
                            value = it.value,
                            unit = it.unit.name,
                        )
                    },
                ),
            )
            // Each timer is recorded separately with this VIN, and its selected days are joined in
            // list order.
            for (timer in result.value.timers) {
                timerDao.load().record(
                    timer = BelroZoTimerEntity(
                        id = timer.id,
                        vin = vin,
                        enabled = timer.enabled,
                        time = timer.time,
                        frequency = timer.frequency.name,
                        selectedDays = timer.selectedDays.joinToString(separator = ",") { day -> day.name },
                    ),
                )
            }
            // Runs only after the status and every timer are recorded, so a write that throws
            // leaves the cache unvalidated.
            cacheHandler.validate()
        }
        is ErrorResult -> {
            // A failed result evicts the cache but leaves stored rows untouched.
            cacheHandler.evict()
        }
        // Loading changes neither storage nor cache.
        Loading -> Unit
    }
}
