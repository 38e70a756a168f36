package app.vehicle7

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.vehicle.delivery.Capability
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DeliveredVehicleSpecification
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import app.render.db.replaceRenders

// The delivered-vehicle store's writes and its list query, beside VehicleDetailDao's generated reads (PartnerService
// uses them: update stores a vehicle, updateFlow follows the stored ones).

/** The stored vehicles' VINs by priority, again whenever the vehicle table changes. */
fun VehicleDetailDao.observeVins(): Flow<List<String>> {
    val statement = RoomSQLiteQuery.acquire("SELECT `vin` FROM `vehicle` ORDER BY `priority`", 0)
    return CoroutinesRoom.createFlow(this_db, false, arrayOf("vehicle"), Callable {
        val cursor = query(this_db, statement, false, null)
        try {
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
        } finally {
            cursor.close()
        }
    })
}

/**
 * Stores [vehicle]'s row (INSERT OR REPLACE by VIN: a stored vehicle of the same VIN is replaced) and then its
 * capabilities, which the loader reads back with the row (loadCapabilities). Both in one transaction, as Room's
 * generated writes run: its end tells the invalidation tracker, so the stored list ([observeVins]) is read again.
 */
suspend fun VehicleDetailDao.upsert(vehicle: DeliveredVehicle) {
    CoroutinesRoom.execute(this_db, true, Callable {
        this_db.runInTransaction(Runnable {
            __insertionAdapterOfPartnerContactEntity.insert(vehicle.toEntity())
            vehicle.detail?.let { storeCapabilities(vehicle.vin.value, it.capabilities.capabilities) }
        })
    })
}

/**
 * The capability rows of [vin] replaced by [capabilities]: each its id and its statuses by name (comma-separated,
 * none when it has none), as the loader and ModelMappingKt read them back; the expiry in the converter's ISO form.
 */
fun VehicleDetailDao.storeCapabilities(vin: String, capabilities: List<Capability>) {
    val db = this_db.openHelper.writableDatabase
    db.execSQL("DELETE FROM `capability` WHERE `vin` = ?", arrayOf<Any?>(vin))
    for (capability in capabilities) {
        db.execSQL(
            "INSERT OR REPLACE INTO `capability` (`id`,`serviceExpiration`,`statuses`,`vin`) VALUES (?,?,?,?)",
            arrayOf<Any?>(
                capability.id.name,
                dateConverters.fromOffsetDateTime(capability.serviceExpiration),
                capability.statuses.takeIf { it.isNotEmpty() }?.joinToString(",") { (it as Enum<*>).name },
                vin,
            ),
        )
    }
}

/** The vehicle table's row of this vehicle; a vehicle without detail has no specification or service partner. */
fun DeliveredVehicle.toEntity(): DeliveredVehicleEntity =
    DeliveredVehicleEntity(
        vin.value,
        systemModelId,
        name,
        title,
        licensePlate,
        state,
        devicePlatform,
        softwareVersion,
        isWorkshopMode,
        priority,
        detail?.deliveredVehicleSpecification?.toEntity(),
        detail?.servicePartner?.let { PartnerEntity(it.id) },
    )

/** The reverse of the loader's specification mapping (kW and kWh stored as whole numbers). */
fun DeliveredVehicleSpecification.toEntity(): DeliveredVehicleSpecificationEntity =
    DeliveredVehicleSpecificationEntity(
        title,
        systemCode,
        systemModelId,
        model,
        manufacturingDate,
        gearboxType,
        EngineEntity(engine.power.kilowatts.toInt(), engine.type, engine.capacityInLiters),
        modelYear,
        body,
        batteryCapacity?.kWh,
        trimLevel,
        maxChargingPower?.kilowatts?.toInt(),
    )

/**
 * Stores [vehicle] in the delivered-vehicle store: its row (replacing a stored one of the same VIN) and its renders
 * (each view's stored render replaced); its capabilities with the row (upsert).
 */
suspend fun PartnerService.store(vehicle: DeliveredVehicle) {
    localStore.loadNext<VehicleDetailDao>().upsert(vehicle)
    remoteStore.loadNext<app.render.db.CompositeRenderDao>().replaceRenders(
        cacheStore.loadNext<app.render.db.CompositeRenderLayerDao>(),
        vehicle.vin.value,
        app.render.DeliveryMode.Delivered,
        vehicle.renders,
    )
}
