/*
 * Persists and reads the latest status of each vehicle by vin, fetching the DAO from
 * database.loadNext on every call. A SuccessResult is flattened into an entity row, with enums
 * stored by name and render URLs stored as strings. Errors, refresh and sign-out reset the
 * progress reporter. Reads come back either as a one-off existence check or as a flow of status
 * wrappers.
 */
package app.status.data

import app.cache2.AppContext
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.loader.Loader
import app.lock.VehicleStatusStore
import app.vehicle.status.VehicleStatus
import device.config.ScreenDensity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex

class VehicleStatusRepository(
    private val database: Loader,
    val progressReporter: AppContext
) : VehicleStatusStore {
    val mutex = Mutex()

    internal val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    suspend fun refresh() {
        // The reporter is cleared before the delete, so it is reset even if removing the rows then
        // fails.
        progressReporter.clear()
        val db = database.loadNext<VehicleStatusDb>()
        db.removeAll()
    }

    /** Sign-out empties the table the same way as [refresh]. */
    override suspend fun execute() = refresh()

    suspend fun hasStatus(vin: String): Boolean {
        val db = database.loadNext<VehicleStatusDb>()
        // True as soon as any row exists for the vin, whatever its content.
        return db.findOneStatement(vin) != null
    }

    suspend fun observeStatus(vin: String): Flow<ErrorStatus> {
        val db = database.loadNext<VehicleStatusDb>()
        // Room re-emits when the table changes. A row found for the vin is wrapped as ok, while no
        // row gives a DefaultStatus built from its defaults.
        return db.observeOne(vin).map {
            when (it) {
                is VehicleStatusEntity -> DefaultStatus(ok = it)
                null -> DefaultStatus()
            }
        }
    }

    suspend fun saveStatus(vin: String, status: UiEvent<VehicleStatus>) {
        // Only a SuccessResult writes to the table. An ErrorResult clears the reporter but leaves
        // any stored row in place.
        when(status){
            is SuccessResult -> {
                val db = database.loadNext<VehicleStatusDb>()
                val it = status.value
                // Enum values are kept as their names, so renaming a constant changes what later
                // rows hold.
                val entity = VehicleStatusEntity(
                    vin = vin,
                    overallStatus = it.overallStatus.run {
                        OverallStatusEntity(
                            doors = doors.name,
                            windows = windows.name,
                            locked = locked.name,
                            lights = lights.name,
                            doorsLocked = doorsLocked.name,
                            doorsOpen = doorsOpen.name
                        )
                    },
                    detailStatus = it.detailStatus.run {
                        DetailStatusEntity(
                            sunRoofStatus = sunRoofStatus.name,
                            trunkStatus = trunkStatus.name,
                            bonnetStatus = bonnetStatus.name
                        )
                    },
                    render = it.renders.run {
                        // The arguments follow the key order of DensityUrlPutter indices 0 to 7,
                        // with false flags first. A key missing from renders is stored as null.
                        RenderEntity(
                            get(Pair(ScreenDensity.Mdpi, false))?.toString(),
                            get(Pair(ScreenDensity.Hdpi, false))?.toString(),
                            get(Pair(ScreenDensity.Xhdpi, false))?.toString(),
                            get(Pair(ScreenDensity.Xxhdpi, false))?.toString(),
                            get(Pair(ScreenDensity.Mdpi, true))?.toString(),
                            get(Pair(ScreenDensity.Hdpi, true))?.toString(),
                            get(Pair(ScreenDensity.Xhdpi, true))?.toString(),
                            get(Pair(ScreenDensity.Xxhdpi, true))?.toString()
                        )
                    },
                    carCapturedTimestamp = it.carCapturedTimestamp
                )
                db.insertVehicleStatus(entity)
                // The stamp runs only after the insert returns, so a failed insert leaves the
                // reporter untouched.
                progressReporter.stamp()
            }
            is ErrorResult -> {
                progressReporter.clear()
            }
            Loading -> {
                // nothing is stored while loading
            }
        }

    }

}
