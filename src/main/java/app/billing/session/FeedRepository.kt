/*
 * Stores a vehicle status in a local data source fetched from the loader, and exposes the stored
 * row as a flow of statuses. The cache flow observes the source, drops null rows and maps each row
 * back to a VehicleStatus. saveItem flattens a status into a row and always uses id 1. execute,
 * also reachable as refresh, asks the source to catch up.
 */
package app.billing.session

import app.loader.Loader
import callbacks.SuspendCallback
import data.store.VehicleStatus
import widget.WidgetEntity as Battery
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.measure.Distance
import app.measure.Percentage
import data.store.WidgetParking
import java.net.URL
import kotlin.time.Duration.Companion.minutes
import vehicle.LicensePlate

class FeedRepository(
    val source: Loader
) : SuspendCallback {

    @JvmField
    val cache = flow {
        // Inside the cold flow builder, the data source is fetched from the loader on each
        // collection, not when the repository is built.
        emitAll(source.loadNext<LocalDataSource>().observe())
    }.filterNotNull().map { it.toVehicleStatus() }

    /** The refresh under the name its Java continuation resumes. */
    suspend fun refresh() = execute()

    override suspend fun execute() {
        // Like saveItem, this fetches the data source anew on every call instead of keeping it in
        // a field.
        val dataSource = source.loadNext<LocalDataSource>()
        dataSource.catchUp()
    }

    /** Maps the vehicle status to its stored form and writes it. */
    suspend fun saveItem(vehicleStatus: VehicleStatus) {
        val dataSource = source.loadNext<LocalDataSource>()
        val battery = vehicleStatus.let {
            val render = it.render?.toString()
            val licensePlate = it.licencePlate?.value
            val drivingRange = it.drivingRange?.let {
                // Metres become whole kilometres by truncation: 1500 m gives 1.5 and then 1, which
                // reads back as 1000 m.
                drivingRange -> (drivingRange.meters / 1000.0).toInt()
            }
            val remainingCharging = it.remainingCharging?.let {
                // Whole minutes are clamped to the Int range before conversion, so a huge duration
                // becomes Int.MAX_VALUE instead of wrapping; 90 seconds stores as 1.
                timedRemaining -> timedRemaining.inWholeMinutes
                    .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong())
                    .toInt()
            }
            val battery = it.battery?.percentage
            val name = it.name
            val isDoorLocked = it.isDoorLocked
            val isCharging = it.isCharging
            val lastUpdated = it.updated
            val parking = it.parking
            val address = parking?.address
            val position = parking?.position?.toString()
            // With no address, position or motion, reading back yields no parking at all, even if
            // a parking object was saved.
            val inMotion = parking?.isInMotion ?: false

            // The id is fixed, so every save writes under the same key.
            Battery(
                id = 1,
                render = render,
                licencePlate = licensePlate,
                drivingRange = drivingRange,
                remainingCharging = remainingCharging,
                battery = battery,
                parkingAddress = address,
                parkingMapUrl = position,
                isInMotion = inMotion,
                name = name,
                isDoorLocked = isDoorLocked,
                isCharging = isCharging,
                updated = lastUpdated
            )

        }
        dataSource.insert(battery)
    }

    /** The stored row as the status it was saved from (what [saveItem] keeps of it), as the widget's view model reads it. */
    private fun Battery.toVehicleStatus() = VehicleStatus(
        name = name,
        render = render?.let(::URL),
        licencePlate = licencePlate?.let(::LicensePlate),
        isDoorLocked = isDoorLocked,
        drivingRange = drivingRange?.let { Distance(it * 1000.0) },
        battery = battery?.let(::Percentage),
        isCharging = isCharging,
        remainingCharging = remainingCharging?.minutes,
        parking = if (parkingAddress != null || parkingMapUrl != null || isInMotion) WidgetParking(parkingAddress, parkingMapUrl?.let(::URL), isInMotion) else null,
        updated = updated,
    )
}
