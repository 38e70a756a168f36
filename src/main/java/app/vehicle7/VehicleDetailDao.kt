package app.vehicle7

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import app.render.db.RoomTransactions
import app.status.data.StatusTypeConverter
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import app.ui10.RoomDispatchers
import androidx.room.RoomSQLiteQuery
import androidx.room.util.recursiveFetchArrayMap
import app.vehicle.delivery.CapabilityErrorType
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.GearboxType
import app.vehicle.delivery.VehicleState
import solbevo.data.MultiEntityInsertionAdapter
import belrozo.DeleteQuery
import converters.DateConverter
import kotlinx.coroutines.withContext
import androidx.room.util.getColumnIndex
import kotlin.coroutines.coroutineContext
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO implementation for vehicle details. Loads capability and capability error
 * relations by VIN and converts stored enum names back to their enum values.
 */
class VehicleDetailDao(__db: RoomDatabase) {
    /** Date converters for timestamp columns. */
    val dateConverters: StatusTypeConverter = StatusTypeConverter()
    val this_db: RoomDatabase = __db
    val __insertionAdapterOfPartnerContactEntity: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(__db, this, 17)
    val __deletionAdapterOfPartnerContactEntity: DeleteQuery = DeleteQuery(__db, 16)
    val __updateAdapterOfPartnerContactEntity: DeleteQuery = DeleteQuery(__db, 17)
    val capabilityConverters: DateConverter = DateConverter()

    /** The database these statements run on. */
    val database: RoomDatabase get() = this_db

    /**
     * Deletes every row of the vehicle table in one transaction; the caller picks the thread (the
     * transaction dispatcher, or the thread of an open transaction).
     */
    fun deleteAll() {
        val statement = __deletionAdapterOfPartnerContactEntity.acquire()
        try {
            this_db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                this_db.setTransactionSuccessful()
            } finally {
                this_db.endTransaction()
            }
        } finally {
            __deletionAdapterOfPartnerContactEntity.release(statement)
        }
    }

    /**
     * Loads capability errors for the VINs in the map and adds them to the list stored under their VIN.
     * @param map The VIN-to-list map to populate.
     */
    fun loadCapabilityErrors(map: ArrayMap<String, *>) {
        // The map keys are VINs and each value should be a list that receives the rows for that
        // VIN.
        val set = map.keys
        if (set.isEmpty()) {
            return
        }
        // SQLite limits the number of bound variables, so large maps are loaded in chunks
        if (map.size > 999) {
            // Each chunk comes back through this same method with mode 0, so every chunk stays at
            // 999 keys or fewer.
            recursiveFetchArrayMap(map, true, RelationLoaderLambda(this, 0))
            return
        }
        val sb = StringBuilder("SELECT `type`,`description`,`vin` FROM `capability_error` WHERE `vin` IN (")
        val size = set.size
        appendPlaceholders(sb, size)
        sb.append(")")
        val qstring = sb.toString()
        // The statement is sized to the key count, so it binds one argument per placeholder
        // appended above.
        val acquire = RoomSQLiteQuery.acquire(qstring, size)
        var i = 1
        for (str in set) {
            // Bind indexes start at 1, following the SQLite convention.
            acquire.bindString(i, str)
            i++
        }
        val query = query(this_db, acquire, false, null)
        try {
            val vinIndex = getColumnIndex(query, "vin")
            // If there is no vin column, no rows are matched, and the finally block still closes
            // the cursor.
            if (vinIndex == -1) return
            while (query.moveToNext()) {
                val vinKey = query.getString(vinIndex)
                val typeString = vinKey?.let { map[it] }
                // Rows whose VIN is not in the map, or whose value is not an ArrayList, are
                // skipped rather than failing.
                val list = typeString as? java.util.ArrayList<Any?> ?: continue
                val typeStr = query.getString(0)
                // An unknown type string throws IllegalArgumentException, which stops the whole
                // load; the cursor is still closed.
                val errorType = parseCapabilityErrorType(typeStr)
                // The description column is nullable, so it is checked for SQL NULL before it is
                // read.
                val description = if (query.isNull(1)) null else query.getString(1)
                val vin = query.getString(2)
                list.add(CapabilityErrorEntity(errorType, description, vin))
            }
        } finally {
            query.close()
        }
    }

    /**
     * Loads capabilities for the VINs in the map and adds them to the list stored under their VIN.
     * @param map The VIN-to-list map to populate.
     */
    fun loadCapabilities(map: ArrayMap<String, *>) {
        val set = map.keys
        if (set.isEmpty()) {
            return
        }
        // SQLite limits the number of bound variables, so large maps are loaded in chunks
        if (map.size > 999) {
            // Each chunk comes back through this method with mode 1, so every chunk stays at 999
            // keys or fewer.
            recursiveFetchArrayMap(map, true, RelationLoaderLambda(this, 1))
            return
        }
        val sb = StringBuilder("SELECT `id`,`serviceExpiration`,`statuses`,`vin` FROM `capability` WHERE `vin` IN (")
        val size = set.size
        appendPlaceholders(sb, size)
        sb.append(")")
        val qstring = sb.toString()
        val acquire = RoomSQLiteQuery.acquire(qstring, size)
        var i = 1
        for (str in set) {
            acquire.bindString(i, str)
            i++
        }
        val query = query(this_db, acquire, false, null)
        try {
            val vinIndex = getColumnIndex(query, "vin")
            // If there is no vin column, nothing is loaded, and the cursor is still closed in
            // finally.
            if (vinIndex == -1) return
            while (query.moveToNext()) {
                val parseValue = query.getString(vinIndex)
                val parsedValue = parseValue?.let { map[it] }
                // Rows whose VIN is not in the map, or whose value is not an ArrayList, are
                // skipped.
                val list = parsedValue as? java.util.ArrayList<Any?> ?: continue
                val col0 = query.getString(0)
                val dateStr = if (query.isNull(1)) null else query.getString(1)
                // A NULL expiration reaches the converter as null, which becomes the nullable
                // serviceExpiration.
                val parsedInt = dateConverters.toOffsetDateTime(dateStr)
                val col2Raw = if (query.isNull(2)) null else query.getString(2)
                val col3 = query.getString(3)
                list.add(CapabilityEntity(id = col0, serviceExpiration = parsedInt, statuses = col2Raw, vin = col3))
            }
        } finally {
            query.close()
        }
    }

    /**
     * Runs the task for the given value. Inside an open transaction it runs directly,
     * otherwise on the transaction dispatcher of the current context or of the database.
     * @param value The value handed to the task.
     */
    suspend fun performTransaction(value: String) {
        val callable = DaoTask(1, this, value)
        val db = this_db
        // When a transaction is already open on this thread, the task runs inline, because
        // switching dispatcher here could block on the transaction lock.
        if (db.isOpenInternal && db.inTransaction()) {
            callable.call()
        } else {
            val context = coroutineContext
            val transactionDispatcher = RoomTransactions.dispatcherOf(context)
            // A transaction dispatcher from the calling coroutine is reused first, so nested calls
            // stay on the thread that holds the transaction.
            val dispatcher = transactionDispatcher ?: RoomDispatchers.getTransactionDispatcher(db)
            withContext(dispatcher) { callable.call() }
        }
    }

    /** The database the loader's transactions run on. */
    val roomDatabase: RoomDatabase get() = this_db

    /** The stored vehicle of [vin] with its capabilities and capability errors, or null when none is stored. */
    suspend fun getVehicleWithDetails(vin: String): DeliveredVehicleDetailEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle WHERE vin = ?", 1)
        statement.bindString(1, vin)
        return CoroutinesRoom.execute(this_db, true, CancellationSignal(), VehicleLoader(this, statement, 0)) as DeliveredVehicleDetailEntity?
    }

    /** Emits the vehicle of [vin] again whenever the vehicle, capability or capability error tables change. */
    fun getVehicleFlow(vin: String): Flow<DeliveredVehicleDetailEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle WHERE vin = ?", 1)
        statement.bindString(1, vin)
        val tables = arrayOf("capability", "capability_error", "vehicle")
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(this_db, true, tables, VehicleLoader(this, statement, 2)) as Flow<DeliveredVehicleDetailEntity?>
    }

    /** Fills the loader's per-VIN capability lists. */
    fun fetchCapabilities(map: ArrayMap<String, *>) = loadCapabilities(map)

    /** Fills the loader's per-VIN capability error lists. */
    fun fetchMedia(map: ArrayMap<String, *>) = loadCapabilityErrors(map)

    fun parseActivationState(value: String): VehicleState = parseActivationState(this, value)

    fun parseDevicePlatform(value: String): DevicePlatform = parseDevicePlatform(this, value)

    fun parseSpecification(value: String): GearboxType = parseSpecification(this, value)

    /**
     * Contains utility functions for parsing vehicle detail database values.
     */
    companion object {
        /**
         * Parses a capability error string to [CapabilityErrorType] enum value.
         * @param value The string representation of the capability error.
         * @return The corresponding [CapabilityErrorType].
         * @throws IllegalArgumentException If the value doesn't match any known type.
         */
        fun parseCapabilityErrorType(value: String): CapabilityErrorType {
            // Matching is exact and case-sensitive, so stored names must equal the enum constant
            // names.
            when (value) {
                "UnavailableServicePlatformCapabilities" -> return CapabilityErrorType.UnavailableServicePlatformCapabilities
                "UnavailableDcs" -> return CapabilityErrorType.UnavailableDcs
                "UnavailableFleet" -> return CapabilityErrorType.UnavailableFleet
                "UnavailableBraveLin" -> return CapabilityErrorType.UnavailableBraveLin
                "UnavailableOnlineSpeechGps" -> return CapabilityErrorType.UnavailableOnlineSpeechGps
                "UnavailableTrunkDelivery" -> return CapabilityErrorType.UnavailableTrunkDelivery
                "Unknown" -> return CapabilityErrorType.Unknown
                "UnavailableCapability" -> return CapabilityErrorType.UnavailableCapability
                "UnknownCapabilityState" -> return CapabilityErrorType.UnknownCapabilityState
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }

        /**
         * Parses an activation state string to [VehicleState] enum.
         * @param dao The VehicleDetailDao instance (unused).
         * @param value The string representation of the activation state.
         * @return The corresponding [VehicleState].
         * @throws IllegalArgumentException If the value is unknown.
         */
        fun parseActivationState(dao: VehicleDetailDao, value: String): VehicleState {
            // Matching is exact and case-sensitive; any other value throws instead of falling back
            // to Unknown.
            when (value) {
                "Activated" -> return VehicleState.Activated
                "ResetSpin" -> return VehicleState.ResetSpin
                "GuestUserWaiting" -> return VehicleState.GuestUserWaiting
                "PrimaryUserUnknownToVehicle" -> return VehicleState.PrimaryUserUnknownToVehicle
                "GuestUserUnknownToVehicle" -> return VehicleState.GuestUserUnknownToVehicle
                "NotActivated" -> return VehicleState.NotActivated
                "GuestUser" -> return VehicleState.GuestUser
                "Unknown" -> return VehicleState.Unknown
                "Preregistration" -> return VehicleState.Preregistration
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }

        /**
         * Parses a device platform string to [DevicePlatform] enum.
         * @param dao The VehicleDetailDao instance (unused).
         * @param value The string representation of the device platform.
         * @return The corresponding [DevicePlatform].
         * @throws IllegalArgumentException If the value is unknown.
         */
        fun parseDevicePlatform(dao: VehicleDetailDao, value: String): DevicePlatform {
            // Only these five names are accepted; any other value throws IllegalArgumentException.
            when (value) {
                "MbbOdp" -> return DevicePlatform.MbbOdp
                "Mbb" -> return DevicePlatform.Mbb
                "Wcar" -> return DevicePlatform.Wcar
                "Ordered" -> return DevicePlatform.Ordered
                "Unknown" -> return DevicePlatform.Unknown
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }

        /**
         * Parses a gearbox specification string to [GearboxType] enum.
         * @param dao The VehicleDetailDao instance (unused).
         * @param value The gearbox specification abbreviation.
         * @return The corresponding [GearboxType].
         * @throws IllegalArgumentException If the spec is unknown.
         */
        fun parseSpecification(dao: VehicleDetailDao, value: String): GearboxType {
            // The abbreviations must match exactly, including case; any other value throws.
            when (value) {
                "A5a" -> return GearboxType.A5a
                "A5f" -> return GearboxType.A5f
                "A6a" -> return GearboxType.A6a
                "A6f" -> return GearboxType.A6f
                "A7a" -> return GearboxType.A7a
                "A7f" -> return GearboxType.A7f
                "A8a" -> return GearboxType.A8a
                "A8f" -> return GearboxType.A8f
                "E1a" -> return GearboxType.E1a
                "E1f" -> return GearboxType.E1f
                "E1h" -> return GearboxType.E1h
                "M5a" -> return GearboxType.M5a
                "M5f" -> return GearboxType.M5f
                "M6a" -> return GearboxType.M6a
                "M6f" -> return GearboxType.M6f
                "Unknown" -> return GearboxType.Unknown
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
    }
}
