/*
 * Runs a prepared Room query for delivered vehicles inside one database transaction and turns each
 * result row into a DeliveredVehicleDetailEntity. That entity holds the vehicle, its nested
 * specification and engine, an optional service partner, and lists of capabilities and media.
 * call() picks one of two loaders by kind: one returns the first row's entity or null, the other
 * returns a list. Both loaders walk the cursor twice. The first pass puts one empty list per vin
 * into two maps, which go to the DAO's fetchCapabilities and fetchMedia. The second pass builds
 * the entities and attaches the list stored under each row's vin.
 */
package app.vehicle7

import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.GearboxType
import app.vehicle.delivery.VehicleState
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.LocalDate
import java.util.concurrent.Callable

/**
 * Callable whose result comes from database, a VehicleDetailDao used for its roomDatabase,
 * converters, parse and fetch methods, and from query, the prepared RoomSQLiteQuery it runs. kind
 * decides both the result shape and when the query is released.
 */
class VehicleLoader(
    val database: VehicleDetailDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    // Kinds 0 and 1 release the query after loading; kinds 2 and 3 release it in finalize().
    override fun call(): Any? {
        // Only 0 and 2 give a single entity or null. Every other value, 1, 3 or anything else,
        // takes the list path. Only 0 and 1 pass true, so only they release the query in the
        // loader's finally block.
        when (kind) {
            // Kind 0 returns a DeliveredVehicleDetailEntity or null, and frees the query as soon
            // as the load ends.
            0 -> return loadFirstVehicle(true)
            1 -> return loadVehicles(true)
            2 -> return loadFirstVehicle(false)
            else -> return loadVehicles(false)
        }
    }

    /**
     * Declares the JVM finalizer, which the garbage collector may run at an unspecified time
     * before reclaiming this object. Because kinds 2 and 3 leave the query unreleased, call() can
     * run again against the same query until then.
     */
    fun finalize() {
        when (kind) {
            // Kinds 0 and 1 do nothing here, since their loaders already released the query. Any
            // other kind value takes no action in either place.
            2, 3 -> query.release()
        }
    }

    /**
     * Returns an ArrayList of DeliveredVehicleDetailEntity with one entry per row, in cursor
     * order. The list is empty, not null, when no row matches. releaseQuery decides whether q is
     * released once the cursor is closed.
     */
    private fun loadVehicles(releaseQuery: Boolean): Any? {
                val q = query
                val db = database
                val roomDb = db.roomDatabase
                // The transaction spans the main query and the fetchCapabilities and fetchMedia
                // calls on the same database, so all reads share it. It is marked successful only
                // after every row is mapped. If anything throws, that step is skipped and
                // endTransaction closes it uncommitted.
                roomDb.beginTransaction()
                try {
                    // Room's query helper runs q on roomDb. The null last argument means no
                    // cancellation signal is passed.
                    val cursor = query(roomDb, q, true, null)
                    try {
                        // Each index is looked up by column name once, before any row is read.
                        // getColumnIndexOrThrow throws if a name is missing from the result, so a
                        // query that does not select all 25 columns fails here.
                        val cIndex0 = getColumnIndexOrThrow(cursor, "vin")
                        val cIndex1 = getColumnIndexOrThrow(cursor, "systemModelId")
                        val cIndex2 = getColumnIndexOrThrow(cursor, "name")
                        val cIndex3 = getColumnIndexOrThrow(cursor, "title")
                        val cIndex4 = getColumnIndexOrThrow(cursor, "licensePlate")
                        val cIndex5 = getColumnIndexOrThrow(cursor, "state")
                        val cIndex6 = getColumnIndexOrThrow(cursor, "devicePlatform")
                        val cIndex7 = getColumnIndexOrThrow(cursor, "softwareVersion")
                        val cIndex8 = getColumnIndexOrThrow(cursor, "isWorkshopMode")
                        val cIndex9 = getColumnIndexOrThrow(cursor, "priority")
                        // The spec_ columns, cIndex10 to cIndex23, feed the embedded
                        // specification. The last three of them, cIndex21 to cIndex23, feed the
                        // engine nested inside it.
                        val cIndex10 = getColumnIndexOrThrow(cursor, "spec_title")
                        val cIndex11 = getColumnIndexOrThrow(cursor, "spec_systemCode")
                        val cIndex12 = getColumnIndexOrThrow(cursor, "spec_systemModelId")
                        val cIndex13 = getColumnIndexOrThrow(cursor, "spec_model")
                        val cIndex14 = getColumnIndexOrThrow(cursor, "spec_manufacturingDate")
                        val cIndex15 = getColumnIndexOrThrow(cursor, "spec_gearboxType")
                        val cIndex16 = getColumnIndexOrThrow(cursor, "spec_modelYear")
                        val cIndex17 = getColumnIndexOrThrow(cursor, "spec_body")
                        val cIndex18 = getColumnIndexOrThrow(cursor, "spec_batteryCapacity")
                        val cIndex19 = getColumnIndexOrThrow(cursor, "spec_trimLevel")
                        val cIndex20 = getColumnIndexOrThrow(cursor, "spec_maxChargingPowerInKW")
                        val cIndex21 = getColumnIndexOrThrow(cursor, "spec_enginepowerInKW")
                        val cIndex22 = getColumnIndexOrThrow(cursor, "spec_enginetype")
                        val cIndex23 = getColumnIndexOrThrow(cursor, "spec_enginecapacityInLiters")
                        // servicePartner_id is the only column used to build PartnerEntity.
                        val cIndex24 = getColumnIndexOrThrow(cursor, "servicePartner_id")

                        // Both maps are keyed by vin, and each list starts empty. The same list
                        // object is later attached to the result entity, so entries the fetch
                        // calls place in it show up in the returned entities.
                        val _collectionCapabilities =     androidx.collection.ArrayMap<String, ArrayList<CapabilityEntity>>(0)
                        val _collectionMedia =     androidx.collection.ArrayMap<String, ArrayList<MediaEntity>>(0)

                        // First pass: records each distinct vin in both maps. With rows for vins
                        // A, A and B, each map ends with two keys, and both A rows later share one
                        // list object per map.
                        while (cursor.moveToNext()) {
                            val key = cursor.getString(cIndex0)
                            // The containsKey check keeps the first list for a repeated vin
                            // instead of replacing it with a new empty one.
                            if (!_collectionCapabilities.containsKey(key)) {
                                _collectionCapabilities.put(key, arrayListOf())
                            }

                            // vin is read again for the media map and gives the same value as key.
                            val key1 = cursor.getString(cIndex0)
                            if (!_collectionMedia.containsKey(key1)) {
                                _collectionMedia.put(key1, arrayListOf())
                            }

                        }
                        // Position -1 lies before the first row, so the next moveToNext() lands on
                        // row 0. Without this rewind the cursor would stay past the last row and
                        // the building loop would add nothing.
                        cursor.moveToPosition(-1)
                        // Runs after the first pass, so the maps hold every vin in the result.
                        // Runs before the building loop, so the lists are in place when they are
                        // attached.
                        db.fetchCapabilities(_collectionCapabilities)
                        db.fetchMedia(_collectionMedia)

                        // Presized to the row count. Rows that repeat a vin still produce separate
                        // entries.
                        val resultList = ArrayList<DeliveredVehicleDetailEntity>(cursor.count)
                        // Second pass: builds one DeliveredVehicleDetailEntity per row.
                        while (cursor.moveToNext()) {
                            val _tmpVin: String
                            _tmpVin = cursor.getString(cIndex0)
                            val _tmpSystemModelId: String
                            _tmpSystemModelId = cursor.getString(cIndex1)
                            // Nullable columns are checked with isNull first, so SQL NULL becomes
                            // Kotlin null rather than whatever the cursor getter would return.
                            val _tmpName: String?
                            if (cursor.isNull(cIndex2)) {
                                _tmpName = null
                            } else {
                                _tmpName = cursor.getString(cIndex2)
                            }
                            val _tmpTitle: String
                            _tmpTitle = cursor.getString(cIndex3)
                            val _tmpLicensePlate: String?
                            if (cursor.isNull(cIndex4)) {
                                _tmpLicensePlate = null
                            } else {
                                _tmpLicensePlate = cursor.getString(cIndex4)
                            }
                            val _tmpState: VehicleState
                            val _tmp: String
                            _tmp = cursor.getString(cIndex5)
                            // state and devicePlatform are stored as text and turned into
                            // VehicleState and DevicePlatform by the DAO's parse methods.
                            _tmpState = db.parseActivationState(_tmp)
                            val _tmpDevicePlatform: DevicePlatform
                            val _tmp_1: String
                            _tmp_1 = cursor.getString(cIndex6)
                            _tmpDevicePlatform = db.parseDevicePlatform(_tmp_1)
                            val _tmpSoftwareVersion: String?
                            if (cursor.isNull(cIndex7)) {
                                _tmpSoftwareVersion = null
                            } else {
                                _tmpSoftwareVersion = cursor.getString(cIndex7)
                            }
                            val _tmpIsWorkshopMode: Boolean
                            val _tmp_2: Int
                            _tmp_2 = cursor.getInt(cIndex8)
                            // isWorkshopMode is stored as an integer. 0 gives false and any other
                            // value, for example 1 or 2, gives true.
                            _tmpIsWorkshopMode = _tmp_2 != 0
                            val _tmpPriority: Int
                            // priority is read as a plain Int with no null check.
                            _tmpPriority = cursor.getInt(cIndex9)
                            val _tmpSpecification: DeliveredVehicleSpecificationEntity?
                            if (cursor.isNull(cIndex10) && cursor.isNull(cIndex11) && cursor.isNull(cIndex12) && cursor.isNull(
                                    cIndex13
                                ) && cursor.isNull(cIndex14) && cursor.isNull(cIndex15) && cursor.isNull(
                                    cIndex16
                                ) && cursor.isNull(cIndex17) && cursor.isNull(cIndex18) && cursor.isNull(
                                    cIndex19
                                ) && cursor.isNull(cIndex20) && cursor.isNull(cIndex21) && cursor.isNull(
                                    cIndex22
                                ) && cursor.isNull(cIndex23)
                            ) {
                                _tmpSpecification = null
                            } else {
                                val _tmpTitle_1: String
                                _tmpTitle_1 = cursor.getString(cIndex10)
                                val _tmpSystemCode: String
                                _tmpSystemCode = cursor.getString(cIndex11)
                                val _tmpSystemModelId_1: String
                                _tmpSystemModelId_1 = cursor.getString(cIndex12)
                                val _tmpModel: String
                                _tmpModel = cursor.getString(cIndex13)
                                val _tmpManufacturingDate: LocalDate
                                val _tmp_3: String?
                                if (cursor.isNull(cIndex14)) {
                                    _tmp_3 = null
                                } else {
                                    _tmp_3 = cursor.getString(cIndex14)
                                }
                                // Converts the date text through the DAO's capabilityConverters. A
                                // NULL column, or a null result from toLocalDate, reaches error(),
                                // which throws IllegalStateException. That aborts the whole load,
                                // and the transaction ends without being marked successful.
                                _tmpManufacturingDate = with(db.capabilityConverters) {
                                    toLocalDate(_tmp_3)
                                } ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                                val _tmpGearboxType: GearboxType
                                val _tmp_4: String
                                _tmp_4 = cursor.getString(cIndex15)
                                // The gearbox text is parsed into GearboxType by the DAO's
                                // parseSpecification.
                                _tmpGearboxType = db.parseSpecification(_tmp_4)
                                val _tmpModelYear: String?
                                if (cursor.isNull(cIndex16)) {
                                    _tmpModelYear = null
                                } else {
                                    _tmpModelYear = cursor.getString(cIndex16)
                                }
                                val _tmpBody: String?
                                if (cursor.isNull(cIndex17)) {
                                    _tmpBody = null
                                } else {
                                    _tmpBody = cursor.getString(cIndex17)
                                }
                                // Numeric columns that may be NULL get the same isNull guard,
                                // since a plain getInt result cannot represent NULL.
                                val _tmpBatteryCapacity: Int?
                                if (cursor.isNull(cIndex18)) {
                                    _tmpBatteryCapacity = null
                                } else {
                                    _tmpBatteryCapacity = cursor.getInt(cIndex18)
                                }
                                val _tmpTrimLevel: String?
                                if (cursor.isNull(cIndex19)) {
                                    _tmpTrimLevel = null
                                } else {
                                    _tmpTrimLevel = cursor.getString(cIndex19)
                                }
                                val _tmpMaxChargingPowerInKW: Int?
                                if (cursor.isNull(cIndex20)) {
                                    _tmpMaxChargingPowerInKW = null
                                } else {
                                    _tmpMaxChargingPowerInKW = cursor.getInt(cIndex20)
                                }
                                val _tmpEngine: EngineEntity
                                val _tmpEnginepowerInKW: Int
                                // Engine power is read without an isNull guard, unlike type and
                                // capacity, because EngineEntity takes a non-null Int here.
                                _tmpEnginepowerInKW = cursor.getInt(cIndex21)
                                val _tmpEnginetype: String?
                                if (cursor.isNull(cIndex22)) {
                                    _tmpEnginetype = null
                                } else {
                                    _tmpEnginetype = cursor.getString(cIndex22)
                                }
                                val _tmpEnginecapacityInLiters: Float?
                                if (cursor.isNull(cIndex23)) {
                                    _tmpEnginecapacityInLiters = null
                                } else {
                                    // Capacity is read as a Float, so a stored value such as 1.6
                                    // keeps its fraction.
                                    _tmpEnginecapacityInLiters = cursor.getFloat(cIndex23)
                                }
                                // The engine is built from the three engine columns and placed
                                // inside the specification, not on the vehicle itself.
                                _tmpEngine =
                                    EngineEntity(
                                        _tmpEnginepowerInKW,
                                        _tmpEnginetype,
                                        _tmpEnginecapacityInLiters
                                    )
                                // Arguments follow the constructor's order, in which the engine
                                // sits between gearbox type and model year.
                                _tmpSpecification =
                                    DeliveredVehicleSpecificationEntity(
                                        _tmpTitle_1,
                                        _tmpSystemCode,
                                        _tmpSystemModelId_1,
                                        _tmpModel,
                                        _tmpManufacturingDate,
                                        _tmpGearboxType,
                                        _tmpEngine,
                                        _tmpModelYear,
                                        _tmpBody,
                                        _tmpBatteryCapacity,
                                        _tmpTrimLevel,
                                        _tmpMaxChargingPowerInKW
                                    )
                            }
                            val _tmpServicePartner: PartnerEntity?
                            if (!cursor.isNull(cIndex24)) {
                                val _tmpId: String
                                _tmpId = cursor.getString(cIndex24)
                                _tmpServicePartner = PartnerEntity(_tmpId)
                            } else {
                                _tmpServicePartner = null
                            }
                            val _tmpVehicle: DeliveredVehicleEntity
                            // Combines the row's plain columns with the nullable specification and
                            // partner built above.
                            _tmpVehicle =
                                DeliveredVehicleEntity(
                                    _tmpVin,
                                    _tmpSystemModelId,
                                    _tmpName,
                                    _tmpTitle,
                                    _tmpLicensePlate,
                                    _tmpState,
                                    _tmpDevicePlatform,
                                    _tmpSoftwareVersion,
                                    _tmpIsWorkshopMode,
                                    _tmpPriority,
                                    _tmpSpecification,
                                    _tmpServicePartner
                                )
                            val _tmpCapabilities: ArrayList<CapabilityEntity>
                            val _tmpKey = cursor.getString(cIndex0)
                            // getValue throws NoSuchElementException for an absent key. Every vin
                            // read here was put into the map in the first pass.
                            _tmpCapabilities = _collectionCapabilities.getValue(_tmpKey)
                            val _tmpMedia: ArrayList<MediaEntity>
                            val _tmpKey_1 = cursor.getString(cIndex0)
                            _tmpMedia = _collectionMedia.getValue(_tmpKey_1)
                            val _item_2: DeliveredVehicleDetailEntity
                            // Pairs the vehicle with the capability and media lists stored under
                            // its vin.
                            _item_2 =
                                DeliveredVehicleDetailEntity(_tmpVehicle, _tmpCapabilities, _tmpMedia)
                            resultList.add(_item_2)
                        }
                        // Reached only when every row mapped without an exception.
                        roomDb.setTransactionSuccessful()
                        // Returning runs both finally blocks first: the cursor closes, the query
                        // may be released, and then the transaction ends.
                        return resultList
                    } finally {
                        // The cursor closes on every exit, normal or exceptional, before the outer
                        // finally ends the transaction.
                        cursor.close()
                        // The query is released after the cursor is closed and before the
                        // transaction ends, even when mapping threw.
                        if (releaseQuery) {
                            q.release()
                        }
                    }
                } finally {
                    // Without a prior setTransactionSuccessful, as after any exception,
                    // endTransaction ends the transaction without committing.
                    roomDb.endTransaction()
                }
            
    }

    /**
     * Reads the same 25 columns and follows the same transaction and two-pass steps as
     * loadVehicles. It returns only the first row's DeliveredVehicleDetailEntity, or null when the
     * query yields no rows.
     */
    private fun loadFirstVehicle(releaseQuery: Boolean): Any? {
                val q = query
                val db = database
                val roomDb = db.roomDatabase
                // The transaction covers the main query and both fetch calls, and is committed
                // only if mapping the first row succeeds.
                roomDb.beginTransaction()
                try {
                    // Room's query helper runs q on roomDb with no cancellation signal.
                    val cursor = query(roomDb, q, true, null)
                    try {
                        // getColumnIndexOrThrow fails fast if any of the 25 expected columns is
                        // missing from the result.
                        val cIndex0 = getColumnIndexOrThrow(cursor, "vin")
                        val cIndex1 = getColumnIndexOrThrow(cursor, "systemModelId")
                        val cIndex2 = getColumnIndexOrThrow(cursor, "name")
                        val cIndex3 = getColumnIndexOrThrow(cursor, "title")
                        val cIndex4 = getColumnIndexOrThrow(cursor, "licensePlate")
                        val cIndex5 = getColumnIndexOrThrow(cursor, "state")
                        val cIndex6 = getColumnIndexOrThrow(cursor, "devicePlatform")
                        val cIndex7 = getColumnIndexOrThrow(cursor, "softwareVersion")
                        val cIndex8 = getColumnIndexOrThrow(cursor, "isWorkshopMode")
                        val cIndex9 = getColumnIndexOrThrow(cursor, "priority")
                        val cIndex10 = getColumnIndexOrThrow(cursor, "spec_title")
                        val cIndex11 = getColumnIndexOrThrow(cursor, "spec_systemCode")
                        val cIndex12 = getColumnIndexOrThrow(cursor, "spec_systemModelId")
                        val cIndex13 = getColumnIndexOrThrow(cursor, "spec_model")
                        val cIndex14 = getColumnIndexOrThrow(cursor, "spec_manufacturingDate")
                        val cIndex15 = getColumnIndexOrThrow(cursor, "spec_gearboxType")
                        val cIndex16 = getColumnIndexOrThrow(cursor, "spec_modelYear")
                        val cIndex17 = getColumnIndexOrThrow(cursor, "spec_body")
                        val cIndex18 = getColumnIndexOrThrow(cursor, "spec_batteryCapacity")
                        val cIndex19 = getColumnIndexOrThrow(cursor, "spec_trimLevel")
                        val cIndex20 = getColumnIndexOrThrow(cursor, "spec_maxChargingPowerInKW")
                        val cIndex21 = getColumnIndexOrThrow(cursor, "spec_enginepowerInKW")
                        val cIndex22 = getColumnIndexOrThrow(cursor, "spec_enginetype")
                        val cIndex23 = getColumnIndexOrThrow(cursor, "spec_enginecapacityInLiters")
                        val cIndex24 = getColumnIndexOrThrow(cursor, "servicePartner_id")

                        // The maps gather the vins of every row, not only the first.
                        // fetchCapabilities and fetchMedia receive every vin in the result, even
                        // though only the first row's lists are used.
                        val _collectionCapabilities =     androidx.collection.ArrayMap<String, ArrayList<CapabilityEntity>>(0)
                        val _collectionMedia =     androidx.collection.ArrayMap<String, ArrayList<MediaEntity>>(0)

                        // First pass over all rows: one empty list per distinct vin in each map.
                        while (cursor.moveToNext()) {
                            val key = cursor.getString(cIndex0)
                            if (!_collectionCapabilities.containsKey(key)) {
                                _collectionCapabilities.put(key, arrayListOf())
                            }

                            val key1 = cursor.getString(cIndex0)
                            if (!_collectionMedia.containsKey(key1)) {
                                _collectionMedia.put(key1, arrayListOf())
                            }

                        }
                        // Rewinds the cursor to before the first row once the first pass has
                        // finished.
                        cursor.moveToPosition(-1)
                        // Called before the first row is mapped, so its lists are already filled
                        // in when attached.
                        db.fetchCapabilities(_collectionCapabilities)
                        db.fetchMedia(_collectionMedia)

                        val _result: DeliveredVehicleDetailEntity?
                        if (cursor.moveToFirst()) {
                            val _tmpVin: String
                            _tmpVin = cursor.getString(cIndex0)
                            val _tmpSystemModelId: String
                            _tmpSystemModelId = cursor.getString(cIndex1)
                            // Nullable text columns use isNull, so SQL NULL maps to Kotlin null.
                            val _tmpName: String?
                            if (cursor.isNull(cIndex2)) {
                                _tmpName = null
                            } else {
                                _tmpName = cursor.getString(cIndex2)
                            }
                            val _tmpTitle: String
                            _tmpTitle = cursor.getString(cIndex3)
                            val _tmpLicensePlate: String?
                            if (cursor.isNull(cIndex4)) {
                                _tmpLicensePlate = null
                            } else {
                                _tmpLicensePlate = cursor.getString(cIndex4)
                            }
                            val _tmpState: VehicleState
                            val _tmp: String
                            _tmp = cursor.getString(cIndex5)
                            // The DAO parses the stored state text into a VehicleState.
                            _tmpState = db.parseActivationState(_tmp)
                            val _tmpDevicePlatform: DevicePlatform
                            val _tmp_1: String
                            _tmp_1 = cursor.getString(cIndex6)
                            _tmpDevicePlatform = db.parseDevicePlatform(_tmp_1)
                            val _tmpSoftwareVersion: String?
                            if (cursor.isNull(cIndex7)) {
                                _tmpSoftwareVersion = null
                            } else {
                                _tmpSoftwareVersion = cursor.getString(cIndex7)
                            }
                            val _tmpIsWorkshopMode: Boolean
                            val _tmp_2: Int
                            _tmp_2 = cursor.getInt(cIndex8)
                            // Same integer-to-boolean rule as the list path: only 0 gives false.
                            _tmpIsWorkshopMode = _tmp_2 != 0
                            val _tmpPriority: Int
                            _tmpPriority = cursor.getInt(cIndex9)
                            val _tmpSpecification: DeliveredVehicleSpecificationEntity?
                            if (cursor.isNull(cIndex10) && cursor.isNull(cIndex11) && cursor.isNull(
                                    cIndex12
                                ) && cursor.isNull(cIndex13) && cursor.isNull(
                                    cIndex14
                                ) && cursor.isNull(cIndex15) && cursor.isNull(
                                    cIndex16
                                ) && cursor.isNull(cIndex17) && cursor.isNull(
                                    cIndex18
                                ) && cursor.isNull(cIndex19) && cursor.isNull(
                                    cIndex20
                                ) && cursor.isNull(cIndex21) && cursor.isNull(
                                    cIndex22
                                ) && cursor.isNull(cIndex23)
                            ) {
                                _tmpSpecification = null
                            } else {
                                val _tmpTitle_1: String
                                _tmpTitle_1 = cursor.getString(cIndex10)
                                val _tmpSystemCode: String
                                _tmpSystemCode = cursor.getString(cIndex11)
                                val _tmpSystemModelId_1: String
                                _tmpSystemModelId_1 = cursor.getString(cIndex12)
                                val _tmpModel: String
                                _tmpModel = cursor.getString(cIndex13)
                                val _tmpManufacturingDate: LocalDate
                                val _tmp_3: String?
                                if (cursor.isNull(cIndex14)) {
                                    _tmp_3 = null
                                } else {
                                    _tmp_3 = cursor.getString(cIndex14)
                                }
                                // A NULL date or a null converter result throws
                                // IllegalStateException through error(). The load then aborts and
                                // the transaction is not marked successful.
                                _tmpManufacturingDate = with(db.capabilityConverters) {
                                    toLocalDate(_tmp_3)
                                } ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                                val _tmpGearboxType: GearboxType
                                val _tmp_4: String
                                _tmp_4 = cursor.getString(cIndex15)
                                // The gearbox text becomes a GearboxType through the DAO's
                                // parseSpecification.
                                _tmpGearboxType = db.parseSpecification(_tmp_4)
                                val _tmpModelYear: String?
                                if (cursor.isNull(cIndex16)) {
                                    _tmpModelYear = null
                                } else {
                                    _tmpModelYear = cursor.getString(cIndex16)
                                }
                                val _tmpBody: String?
                                if (cursor.isNull(cIndex17)) {
                                    _tmpBody = null
                                } else {
                                    _tmpBody = cursor.getString(cIndex17)
                                }
                                val _tmpBatteryCapacity: Int?
                                if (cursor.isNull(cIndex18)) {
                                    _tmpBatteryCapacity = null
                                } else {
                                    _tmpBatteryCapacity = cursor.getInt(cIndex18)
                                }
                                val _tmpTrimLevel: String?
                                if (cursor.isNull(cIndex19)) {
                                    _tmpTrimLevel = null
                                } else {
                                    _tmpTrimLevel = cursor.getString(cIndex19)
                                }
                                val _tmpMaxChargingPowerInKW: Int?
                                if (cursor.isNull(cIndex20)) {
                                    _tmpMaxChargingPowerInKW = null
                                } else {
                                    _tmpMaxChargingPowerInKW = cursor.getInt(cIndex20)
                                }
                                val _tmpEngine: EngineEntity
                                val _tmpEnginepowerInKW: Int
                                // Engine power has no isNull guard because EngineEntity needs a
                                // non-null Int.
                                _tmpEnginepowerInKW = cursor.getInt(cIndex21)
                                val _tmpEnginetype: String?
                                if (cursor.isNull(cIndex22)) {
                                    _tmpEnginetype = null
                                } else {
                                    _tmpEnginetype = cursor.getString(cIndex22)
                                }
                                val _tmpEnginecapacityInLiters: Float?
                                if (cursor.isNull(cIndex23)) {
                                    _tmpEnginecapacityInLiters = null
                                } else {
                                    _tmpEnginecapacityInLiters = cursor.getFloat(cIndex23)
                                }
                                // The engine is nested inside the specification, built from
                                // spec_enginepowerInKW, spec_enginetype and
                                // spec_enginecapacityInLiters.
                                _tmpEngine =
                                    EngineEntity(
                                        _tmpEnginepowerInKW,
                                        _tmpEnginetype,
                                        _tmpEnginecapacityInLiters
                                    )
                                _tmpSpecification =
                                    DeliveredVehicleSpecificationEntity(
                                        _tmpTitle_1,
                                        _tmpSystemCode,
                                        _tmpSystemModelId_1,
                                        _tmpModel,
                                        _tmpManufacturingDate,
                                        _tmpGearboxType,
                                        _tmpEngine,
                                        _tmpModelYear,
                                        _tmpBody,
                                        _tmpBatteryCapacity,
                                        _tmpTrimLevel,
                                        _tmpMaxChargingPowerInKW
                                    )
                            }
                            val _tmpServicePartner: PartnerEntity?
                            if (!cursor.isNull(cIndex24)) {
                                val _tmpId: String
                                _tmpId = cursor.getString(cIndex24)
                                _tmpServicePartner = PartnerEntity(_tmpId)
                            } else {
                                _tmpServicePartner = null
                            }
                            val _tmpVehicle: DeliveredVehicleEntity
                            // Gathers the first row's plain columns plus the nullable
                            // specification and partner.
                            _tmpVehicle =
                                DeliveredVehicleEntity(
                                    _tmpVin,
                                    _tmpSystemModelId,
                                    _tmpName,
                                    _tmpTitle,
                                    _tmpLicensePlate,
                                    _tmpState,
                                    _tmpDevicePlatform,
                                    _tmpSoftwareVersion,
                                    _tmpIsWorkshopMode,
                                    _tmpPriority,
                                    _tmpSpecification,
                                    _tmpServicePartner
                                )
                            val _tmpCapabilities: ArrayList<CapabilityEntity>
                            val _tmpKey = cursor.getString(cIndex0)
                            // The key is guaranteed present, since the first pass put every vin in
                            // the result into the map.
                            _tmpCapabilities = _collectionCapabilities.getValue(_tmpKey)
                            val _tmpMedia: ArrayList<MediaEntity>
                            val _tmpKey_1 = cursor.getString(cIndex0)
                            _tmpMedia = _collectionMedia.getValue(_tmpKey_1)
                            // Only this first row's entity is returned. Rows after it were used
                            // only to collect vins for the fetch calls.
                            _result =
                                DeliveredVehicleDetailEntity(_tmpVehicle, _tmpCapabilities, _tmpMedia)
                        } else {
                            // No rows: the result is null, not an exception.
                            _result = null
                        }
                        // The transaction is committed whether the result is an entity or null. It
                        // is skipped only when an exception occurs.
                        roomDb.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor is closed on every exit path, before the transaction ends.
                        cursor.close()
                        // True only for kind 0 in this method. Kind 2 keeps the query for further
                        // calls.
                        if (releaseQuery) {
                            q.release()
                        }
                    }
                } finally {
                    // Without setTransactionSuccessful, as after an exception, this ends the
                    // transaction uncommitted.
                    roomDb.endTransaction()
                }
            
    }
}
