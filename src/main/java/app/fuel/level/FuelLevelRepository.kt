/*
 * Keeps one stored fuel level per vehicle and fuel type in Room and converts rows to and from the
 * VehicleFuelLevel domain model. Every operation gets the DAO through the Loader, and FuelType is
 * turned into its stored text with toFuelTypeName. Clearing the store deletes every row.
 */
package app.fuel.level

import cleanup.ClearableStore
import common.toFuelTypeName
import java.time.LocalDate
import app.loader.Loader
import app.vehicle.delivery.Vin
import vehicle.fuel.FuelType
import vehicle.fuel.VehicleFuelLevel

class FuelLevelRepository(
    private val database: Loader
) : ClearableStore {

    override suspend fun clear() {
        database.fuelLevelDao().deleteAllFuelLevels()
    }

    suspend fun getFuelLevel(vin: String, fuelType: FuelType): VehicleFuelLevel? {
        val fuelTypeString = fuelType.toFuelTypeName()
        // A missing row gives null, and so does any stored fuel type other than "fuel" or "cng".
        return database.fuelLevelDao().getFuelLevel(vin = vin, fuelType = fuelTypeString)
            ?.let { entity ->
                VehicleFuelLevel(
                    vin = Vin(entity.vin),
                    fuelType = when (entity.fuelType) {
                        "fuel" -> vehicle.fuel.FuelType.Fuel
                        "cng" -> vehicle.fuel.FuelType.Cng
                        else -> null
                    } ?: return@let null,

                    fuelLevelPct = entity.fuelLevelPct,
                    lastNotificationDate = entity.lastNotificationDate
                )
            }
    }

    suspend fun saveFuelLevel(fuelLevel: VehicleFuelLevel) {
        val fuelTypeString = fuelLevel.fuelType.toFuelTypeName()
        val entity = VehicleFuelLevelEntity(
            vin = fuelLevel.vin.value,
            fuelType = fuelTypeString,
            fuelLevelPct = fuelLevel.fuelLevelPct,
            lastNotificationDate = fuelLevel.lastNotificationDate
        )
        // REPLACE on the vin and fuel type key overwrites any earlier row, including its last
        // notification date.
        database.fuelLevelDao().insertFuelLevel(entity)
    }

    /**
     * Stamps today's date in the system default zone; if no row matches, the update changes
     * nothing.
     */
    suspend fun markNotified(vin: String, fuelType: FuelType) {
        database.fuelLevelDao().updateLastNotificationDate(
            vin = vin,
            fuelType = fuelType.toFuelTypeName(),
            date = LocalDate.now()
        )
    }
}

/** The fuel level DAO that the loader gives. */
private suspend fun Loader.fuelLevelDao(): FuelLevelDao = loadNext()
