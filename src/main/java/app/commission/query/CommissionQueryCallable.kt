/*
 * Runs a Room query for ordered vehicles inside a database transaction and turns cursor rows into
 * OrderedVehicleDetailEntity values, each pairing an OrderedVehicleEntity with its check points.
 * The cursor is read twice. A first pass collects the distinct commissionId values into a map of
 * empty lists, and that map is handed to dao.loadCheckPoints. A second pass builds the entities
 * and looks up each row's check points by commissionId. The mode fixed at construction picks the
 * branch of call: 0 and 2 yield only the first row or null, while 1 and every other value yield a
 * list of all rows; modes 0 and 1 release the query at the end of call, and modes 2 and 3 keep it
 * held across calls until finalize releases it.
 */
package app.commission.query

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import converter.DateConverter
import util.CollectionUtils
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Loads ordered vehicles together with their check points.
 * Modes 0 and 2 return the first row or null, modes 1 and 3 return all rows.
 * Modes 0 and 1 release the query after running it, modes 2 and 3 on finalization.
 */
class CommissionQueryCallable(
    val dao: CheckPointDao,
    val query: RoomSQLiteQuery,
    val mode: Int
) : Callable<Any?> {

    /**
     * Releases the query for modes 2 and 3, the two modes whose call keeps it. For modes 0 and 1,
     * call has already released it in its inner finally block. Any other mode value matches no
     * branch here, so nothing happens. Kotlin treats a member fun named finalize with no arguments
     * as the JVM finalizer, so this runs when the object is finalized, as the class comment says.
     */
    fun finalize() {
        when (mode) {
            // Mode 2 is the single-row load that never releases the query itself, so its release
            // happens only here.
            2 -> query.release()
            // Mode 3 is the list load whose branch in call also keeps the query, so it is released
            // here as well.
            3 -> query.release()
        }
    }

    /**
     * Dispatches on mode. Every branch opens its own transaction and cursor, so the result is
     * built fresh on each call. The declared type is Any?, so the caller must know the mode to
     * cast the result: an OrderedVehicleDetailEntity or null for 0 and 2, and an ArrayList of them
     * for every other value.
     */
    override fun call(): Any? = when (mode) {
        // Single-row load that releases the query. Although only the first row is returned, the
        // first pass still collects the commissionIds of all rows the query yields. The check
        // point load therefore covers the full row count, not just the one row used.
        0 -> {
            val db = dao.db
            // The vehicle query and the check point load both run inside this one transaction, so
            // the two reads see the same database state. The outer finally always ends it.
            db.beginTransaction()
            try {
                // The last argument is a null cancellation signal, so nothing can cancel this
                // query once it has started.
                var c = query(db, query, true, null)
                try {
                    // Column positions are resolved once by name, before any row is read. If any
                    // of these twenty names is missing, the lookup throws and no row is read. The
                    // inner finally then closes the cursor and releases the query, and the
                    // transaction ends without being marked successful.
                    val _cursorIndexOfCommissionId = getColumnIndexOrThrow(c, "commissionId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(c, "name")
                    val _cursorIndexOfVin = getColumnIndexOrThrow(c, "vin")
                    val _cursorIndexOfDealerId = getColumnIndexOrThrow(c, "dealerId")
                    val _cursorIndexOfPriority = getColumnIndexOrThrow(c, "priority")
                    val _cursorIndexOfActivationStatus = getColumnIndexOrThrow(c, "activationStatus")
                    val _cursorIndexOfOrderStatus = getColumnIndexOrThrow(c, "orderStatus")
                    val _cursorIndexOfStartDeliveryDate = getColumnIndexOrThrow(c, "startDeliveryDate")
                    val _cursorIndexOfEndDeliveryDate = getColumnIndexOrThrow(c, "endDeliveryDate")
                    // The eleven spec_ columns are the flattened parts of the ordered
                    // specification. They are only checked together, further down, to decide
                    // whether a CommissionSpec is built at all.
                    val _cursorIndexOfSpecModel = getColumnIndexOrThrow(c, "spec_model")
                    val _cursorIndexOfSpecTrimLevel = getColumnIndexOrThrow(c, "spec_trimLevel")
                    val _cursorIndexOfSpecEngine = getColumnIndexOrThrow(c, "spec_engine")
                    val _cursorIndexOfSpecExteriorColor = getColumnIndexOrThrow(c, "spec_exteriorColor")
                    val _cursorIndexOfSpecInteriorColor = getColumnIndexOrThrow(c, "spec_interiorColor")
                    val _cursorIndexOfSpecBatteryCapacity = getColumnIndexOrThrow(c, "spec_batteryCapacity")
                    val _cursorIndexOfSpecMaxPerformanceInKW = getColumnIndexOrThrow(c, "spec_maxPerformanceInKW")
                    val _cursorIndexOfSpecWltpRangeInM = getColumnIndexOrThrow(c, "spec_wltpRangeInM")
                    val _cursorIndexOfSpecConsumptionInLitPer100km = getColumnIndexOrThrow(c, "spec_consumptionInLitPer100km")
                    val _cursorIndexOfSpecConsumptionInkWhPer100km = getColumnIndexOrThrow(c, "spec_consumptionInkWhPer100km")
                    val _cursorIndexOfSpecConsumptionInKgPer100km = getColumnIndexOrThrow(c, "spec_consumptionInKgPer100km")
                    // Keys are commissionId strings, and each maps to a list that starts empty and
                    // is read back per row later. The map must therefore hold every key before
                    // dao.loadCheckPoints runs. An initial capacity of 0 lets ArrayMap grow only
                    // as keys arrive.
                    val _collectionCheckPoints = ArrayMap<String, ArrayList<Any>>(0)
                    // First pass over every row, only to gather keys; no entity is built in this
                    // loop.
                    while (c.moveToNext()) {
                        val _key = c.getString(_cursorIndexOfCommissionId)
                        // Duplicate ids share one entry. For example, rows with ids A, B, A give a
                        // map with two keys and two empty lists, not three.
                        if (!_collectionCheckPoints.containsKey(_key)) {
                            _collectionCheckPoints.put(_key, ArrayList<Any>())
                        }
                    }
                    // The first pass left the cursor after the last row, and -1 places it before
                    // the first row again.
                    c.moveToPosition(-1)
                    // Called once with all keys gathered above, before any entity is built. Every
                    // row's lookup below reads the map as it stands after this call.
                    dao.loadCheckPoints(_collectionCheckPoints)
                    val _result: OrderedVehicleDetailEntity?
                    if (c.moveToFirst()) {
                        // commissionId and name are read without a null check, unlike vin and
                        // dealerId, which may be null in the entity.
                        val _tmpCommissionId = c.getString(_cursorIndexOfCommissionId)
                        val _tmpName = c.getString(_cursorIndexOfName)
                        val _tmpVin = if (c.isNull(_cursorIndexOfVin)) null else c.getString(_cursorIndexOfVin)
                        val _tmpDealerId =
                            if (c.isNull(_cursorIndexOfDealerId)) null else c.getString(_cursorIndexOfDealerId)
                        val _tmpPriority = c.getInt(_cursorIndexOfPriority)
                        // Both status columns arrive as text and are passed to CheckPointDao's
                        // parsers; only the activation parser also receives the dao.
                        val _tmpActivationStatus = CheckPointDao.parseActivationStatus(
                            dao,
                            c.getString(_cursorIndexOfActivationStatus)
                        )
                        val _tmpOrderStatus = CheckPointDao.parseOrderStatus(
                            c.getString(_cursorIndexOfOrderStatus)
                        )
                        // A null start date stays null and is passed on as null to
                        // DateConverter.toLocalDate. The end date below follows the same path.
                        val _tmp = if (c.isNull(_cursorIndexOfStartDeliveryDate)) null else c.getString(_cursorIndexOfStartDeliveryDate)
                        val _tmpStartDeliveryDate = DateConverter.toLocalDate(_tmp)
                        val _tmp_1 = if (c.isNull(_cursorIndexOfEndDeliveryDate)) null else c.getString(_cursorIndexOfEndDeliveryDate)
                        val _tmpEndDeliveryDate = DateConverter.toLocalDate(_tmp_1)
                        // The spec is null only when all eleven spec_ columns are null; one
                        // non-null column is enough to build a CommissionSpec.
                        val _tmpOrderedSpecs: CommissionSpec?
                        if (!(c.isNull(_cursorIndexOfSpecModel) && c.isNull(_cursorIndexOfSpecTrimLevel) && c.isNull(
                                _cursorIndexOfSpecEngine
                            ) && c.isNull(_cursorIndexOfSpecExteriorColor) && c.isNull(
                                _cursorIndexOfSpecInteriorColor
                            ) && c.isNull(_cursorIndexOfSpecBatteryCapacity) && c.isNull(
                                _cursorIndexOfSpecMaxPerformanceInKW
                            ) && c.isNull(_cursorIndexOfSpecWltpRangeInM) && c.isNull(
                                _cursorIndexOfSpecConsumptionInLitPer100km
                            ) && c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km) && c.isNull(
                                _cursorIndexOfSpecConsumptionInKgPer100km
                            ))
                        ) {
                            // Each part keeps its own nullability. For example, a row with only
                            // spec_engine set yields a CommissionSpec holding the engine and ten
                            // nulls. Battery capacity, power and range are read as Int, and the
                            // three consumption values as Double, in this argument order.
                            _tmpOrderedSpecs = CommissionSpec(
                                if (c.isNull(_cursorIndexOfSpecModel)) null else c.getString(_cursorIndexOfSpecModel),
                                if (c.isNull(_cursorIndexOfSpecTrimLevel)) null else c.getString(_cursorIndexOfSpecTrimLevel),
                                if (c.isNull(_cursorIndexOfSpecEngine)) null else c.getString(_cursorIndexOfSpecEngine),
                                if (c.isNull(_cursorIndexOfSpecExteriorColor)) null else c.getString(_cursorIndexOfSpecExteriorColor),
                                if (c.isNull(_cursorIndexOfSpecInteriorColor)) null else c.getString(_cursorIndexOfSpecInteriorColor),
                                if (c.isNull(_cursorIndexOfSpecBatteryCapacity)) null else c.getInt(_cursorIndexOfSpecBatteryCapacity),
                                if (c.isNull(_cursorIndexOfSpecMaxPerformanceInKW)) null else c.getInt(_cursorIndexOfSpecMaxPerformanceInKW),
                                if (c.isNull(_cursorIndexOfSpecWltpRangeInM)) null else c.getInt(_cursorIndexOfSpecWltpRangeInM),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInLitPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInLitPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInkWhPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInKgPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInKgPer100km)
                            )
                        } else {
                            _tmpOrderedSpecs = null
                        }
                        // The arguments follow the column reads above. A new column must be added
                        // both to the index lookups and here, in the position the constructor
                        // expects.
                        val _tmpVehicle = OrderedVehicleEntity(
                            _tmpCommissionId,
                            _tmpName,
                            _tmpVin,
                            _tmpDealerId,
                            _tmpPriority,
                            _tmpActivationStatus,
                            _tmpOrderStatus,
                            _tmpStartDeliveryDate,
                            _tmpEndDeliveryDate,
                            _tmpOrderedSpecs
                        )
                        // The key is read again from the current row instead of reusing
                        // _tmpCommissionId. Both come from the same column of the same row, so
                        // they are equal. CollectionUtils.getValue looks the key up in the map
                        // passed to dao.loadCheckPoints.
                        val _tmpCheckPoints_1 = c.getString(_cursorIndexOfCommissionId)
                        val _tmpCheckPoints_2 = CollectionUtils.getValue(_tmpCheckPoints_1, _collectionCheckPoints)
                        _result = OrderedVehicleDetailEntity(_tmpVehicle, _tmpCheckPoints_2)
                    } else {
                        _result = null
                    }
                    // Reached only if every step above succeeded. An exception skips this mark, so
                    // endTransaction rolls the transaction back instead of committing.
                    db.setTransactionSuccessful()
                    _result
                } finally {
                    // The cursor is closed and the query released before the transaction ends,
                    // whether or not an exception was thrown. After this the query is no longer
                    // held, which is why finalize releases nothing for this mode.
                    c.close()
                    query.release()
                }
            } finally {
                // Commits if setTransactionSuccessful was reached and rolls back otherwise; it
                // runs even when the inner block throws.
                db.endTransaction()
            }
        }

        // List load that releases the query. It uses the same two-pass read as mode 0, but every
        // row becomes an entity.
        1 -> {
            val db = dao.db
            db.beginTransaction()
            try {
                var c = query(db, query, true, null)
                try {
                    // These are the same twenty lookups as in mode 0. The four branches share no
                    // helper, so a schema change must be made in all of them.
                    val _cursorIndexOfCommissionId = getColumnIndexOrThrow(c, "commissionId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(c, "name")
                    val _cursorIndexOfVin = getColumnIndexOrThrow(c, "vin")
                    val _cursorIndexOfDealerId = getColumnIndexOrThrow(c, "dealerId")
                    val _cursorIndexOfPriority = getColumnIndexOrThrow(c, "priority")
                    val _cursorIndexOfActivationStatus = getColumnIndexOrThrow(c, "activationStatus")
                    val _cursorIndexOfOrderStatus = getColumnIndexOrThrow(c, "orderStatus")
                    val _cursorIndexOfStartDeliveryDate = getColumnIndexOrThrow(c, "startDeliveryDate")
                    val _cursorIndexOfEndDeliveryDate = getColumnIndexOrThrow(c, "endDeliveryDate")
                    val _cursorIndexOfSpecModel = getColumnIndexOrThrow(c, "spec_model")
                    val _cursorIndexOfSpecTrimLevel = getColumnIndexOrThrow(c, "spec_trimLevel")
                    val _cursorIndexOfSpecEngine = getColumnIndexOrThrow(c, "spec_engine")
                    val _cursorIndexOfSpecExteriorColor = getColumnIndexOrThrow(c, "spec_exteriorColor")
                    val _cursorIndexOfSpecInteriorColor = getColumnIndexOrThrow(c, "spec_interiorColor")
                    val _cursorIndexOfSpecBatteryCapacity = getColumnIndexOrThrow(c, "spec_batteryCapacity")
                    val _cursorIndexOfSpecMaxPerformanceInKW = getColumnIndexOrThrow(c, "spec_maxPerformanceInKW")
                    val _cursorIndexOfSpecWltpRangeInM = getColumnIndexOrThrow(c, "spec_wltpRangeInM")
                    val _cursorIndexOfSpecConsumptionInLitPer100km = getColumnIndexOrThrow(c, "spec_consumptionInLitPer100km")
                    val _cursorIndexOfSpecConsumptionInkWhPer100km = getColumnIndexOrThrow(c, "spec_consumptionInkWhPer100km")
                    val _cursorIndexOfSpecConsumptionInKgPer100km = getColumnIndexOrThrow(c, "spec_consumptionInKgPer100km")
                    // The map holds every distinct commissionId before any vehicle is built, so an
                    // id that appears on several rows appears in the map once.
                    val _collectionCheckPoints = ArrayMap<String, ArrayList<Any>>(0)
                    while (c.moveToNext()) {
                        val _key = c.getString(_cursorIndexOfCommissionId)
                        if (!_collectionCheckPoints.containsKey(_key)) {
                            _collectionCheckPoints.put(_key, ArrayList<Any>())
                        }
                    }
                    // This rewind is needed because the second loop uses moveToNext. Without it,
                    // moveToNext would return false at once and the list would be empty.
                    c.moveToPosition(-1)
                    dao.loadCheckPoints(_collectionCheckPoints)
                    // The capacity is the row count, so three rows give a list sized for three
                    // entities. An empty cursor yields an empty list, never null.
                    val _result = ArrayList<OrderedVehicleDetailEntity>(c.count)
                    // Second pass, building one entity per row in cursor order. Rows sharing a
                    // commissionId give separate entities with the same key.
                    while (c.moveToNext()) {
                        val _item: OrderedVehicleDetailEntity
                        val _tmpCommissionId = c.getString(_cursorIndexOfCommissionId)
                        val _tmpName = c.getString(_cursorIndexOfName)
                        val _tmpVin = if (c.isNull(_cursorIndexOfVin)) null else c.getString(_cursorIndexOfVin)
                        val _tmpDealerId =
                            if (c.isNull(_cursorIndexOfDealerId)) null else c.getString(_cursorIndexOfDealerId)
                        val _tmpPriority = c.getInt(_cursorIndexOfPriority)
                        val _tmpActivationStatus = CheckPointDao.parseActivationStatus(
                            dao,
                            c.getString(_cursorIndexOfActivationStatus)
                        )
                        val _tmpOrderStatus = CheckPointDao.parseOrderStatus(
                            c.getString(_cursorIndexOfOrderStatus)
                        )
                        val _tmp = if (c.isNull(_cursorIndexOfStartDeliveryDate)) null else c.getString(_cursorIndexOfStartDeliveryDate)
                        val _tmpStartDeliveryDate = DateConverter.toLocalDate(_tmp)
                        val _tmp_1 = if (c.isNull(_cursorIndexOfEndDeliveryDate)) null else c.getString(_cursorIndexOfEndDeliveryDate)
                        val _tmpEndDeliveryDate = DateConverter.toLocalDate(_tmp_1)
                        // Same all-null rule as mode 0: the spec is dropped only when every spec_
                        // column on this row is null.
                        val _tmpOrderedSpecs: CommissionSpec?
                        if (!(c.isNull(_cursorIndexOfSpecModel) && c.isNull(_cursorIndexOfSpecTrimLevel) && c.isNull(
                                _cursorIndexOfSpecEngine
                            ) && c.isNull(_cursorIndexOfSpecExteriorColor) && c.isNull(
                                _cursorIndexOfSpecInteriorColor
                            ) && c.isNull(_cursorIndexOfSpecBatteryCapacity) && c.isNull(
                                _cursorIndexOfSpecMaxPerformanceInKW
                            ) && c.isNull(_cursorIndexOfSpecWltpRangeInM) && c.isNull(
                                _cursorIndexOfSpecConsumptionInLitPer100km
                            ) && c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km) && c.isNull(
                                _cursorIndexOfSpecConsumptionInKgPer100km
                            ))
                        ) {
                            _tmpOrderedSpecs = CommissionSpec(
                                if (c.isNull(_cursorIndexOfSpecModel)) null else c.getString(_cursorIndexOfSpecModel),
                                if (c.isNull(_cursorIndexOfSpecTrimLevel)) null else c.getString(_cursorIndexOfSpecTrimLevel),
                                if (c.isNull(_cursorIndexOfSpecEngine)) null else c.getString(_cursorIndexOfSpecEngine),
                                if (c.isNull(_cursorIndexOfSpecExteriorColor)) null else c.getString(_cursorIndexOfSpecExteriorColor),
                                if (c.isNull(_cursorIndexOfSpecInteriorColor)) null else c.getString(_cursorIndexOfSpecInteriorColor),
                                if (c.isNull(_cursorIndexOfSpecBatteryCapacity)) null else c.getInt(_cursorIndexOfSpecBatteryCapacity),
                                if (c.isNull(_cursorIndexOfSpecMaxPerformanceInKW)) null else c.getInt(_cursorIndexOfSpecMaxPerformanceInKW),
                                if (c.isNull(_cursorIndexOfSpecWltpRangeInM)) null else c.getInt(_cursorIndexOfSpecWltpRangeInM),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInLitPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInLitPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInkWhPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInKgPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInKgPer100km)
                            )
                        } else {
                            _tmpOrderedSpecs = null
                        }
                        // Built the same way as in mode 0; the ten constructor arguments must stay
                        // in step with the column reads.
                        val _tmpVehicle = OrderedVehicleEntity(
                            _tmpCommissionId,
                            _tmpName,
                            _tmpVin,
                            _tmpDealerId,
                            _tmpPriority,
                            _tmpActivationStatus,
                            _tmpOrderStatus,
                            _tmpStartDeliveryDate,
                            _tmpEndDeliveryDate,
                            _tmpOrderedSpecs
                        )
                        val _tmpCheckPoints_1 = c.getString(_cursorIndexOfCommissionId)
                        // Looked up by this row's commissionId in the map handed to
                        // dao.loadCheckPoints. Every key was added in the first pass, so each
                        // row's id has an entry.
                        val _tmpCheckPoints_2 = CollectionUtils.getValue(_tmpCheckPoints_1, _collectionCheckPoints)
                        _item = OrderedVehicleDetailEntity(_tmpVehicle, _tmpCheckPoints_2)
                        _result.add(_item)
                    }
                    // Marked only after the whole list is built. A failure on any row leaves the
                    // transaction unmarked, and no partial list is returned.
                    db.setTransactionSuccessful()
                    _result
                } finally {
                    c.close()
                    // The query is given up after this one run, as in mode 0.
                    query.release()
                }
            } finally {
                db.endTransaction()
            }
        }

        // Single-row load like mode 0, except that the query is kept after the run and finalize
        // releases it instead.
        2 -> {
            val db = dao.db
            db.beginTransaction()
            try {
                // Nothing in this branch releases the query, so every call in this mode runs the
                // same query object.
                var c = query(db, query, true, null)
                try {
                    val _cursorIndexOfCommissionId = getColumnIndexOrThrow(c, "commissionId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(c, "name")
                    val _cursorIndexOfVin = getColumnIndexOrThrow(c, "vin")
                    val _cursorIndexOfDealerId = getColumnIndexOrThrow(c, "dealerId")
                    val _cursorIndexOfPriority = getColumnIndexOrThrow(c, "priority")
                    val _cursorIndexOfActivationStatus = getColumnIndexOrThrow(c, "activationStatus")
                    val _cursorIndexOfOrderStatus = getColumnIndexOrThrow(c, "orderStatus")
                    val _cursorIndexOfStartDeliveryDate = getColumnIndexOrThrow(c, "startDeliveryDate")
                    val _cursorIndexOfEndDeliveryDate = getColumnIndexOrThrow(c, "endDeliveryDate")
                    val _cursorIndexOfSpecModel = getColumnIndexOrThrow(c, "spec_model")
                    val _cursorIndexOfSpecTrimLevel = getColumnIndexOrThrow(c, "spec_trimLevel")
                    val _cursorIndexOfSpecEngine = getColumnIndexOrThrow(c, "spec_engine")
                    val _cursorIndexOfSpecExteriorColor = getColumnIndexOrThrow(c, "spec_exteriorColor")
                    val _cursorIndexOfSpecInteriorColor = getColumnIndexOrThrow(c, "spec_interiorColor")
                    val _cursorIndexOfSpecBatteryCapacity = getColumnIndexOrThrow(c, "spec_batteryCapacity")
                    val _cursorIndexOfSpecMaxPerformanceInKW = getColumnIndexOrThrow(c, "spec_maxPerformanceInKW")
                    val _cursorIndexOfSpecWltpRangeInM = getColumnIndexOrThrow(c, "spec_wltpRangeInM")
                    val _cursorIndexOfSpecConsumptionInLitPer100km = getColumnIndexOrThrow(c, "spec_consumptionInLitPer100km")
                    val _cursorIndexOfSpecConsumptionInkWhPer100km = getColumnIndexOrThrow(c, "spec_consumptionInkWhPer100km")
                    val _cursorIndexOfSpecConsumptionInKgPer100km = getColumnIndexOrThrow(c, "spec_consumptionInKgPer100km")
                    val _collectionCheckPoints = ArrayMap<String, ArrayList<Any>>(0)
                    while (c.moveToNext()) {
                        val _key = c.getString(_cursorIndexOfCommissionId)
                        if (!_collectionCheckPoints.containsKey(_key)) {
                            _collectionCheckPoints.put(_key, ArrayList<Any>())
                        }
                    }
                    // Rewind kept as in the other branches; moveToFirst below positions the cursor
                    // without it.
                    c.moveToPosition(-1)
                    dao.loadCheckPoints(_collectionCheckPoints)
                    val _result: OrderedVehicleDetailEntity?
                    if (c.moveToFirst()) {
                        val _tmpCommissionId = c.getString(_cursorIndexOfCommissionId)
                        val _tmpName = c.getString(_cursorIndexOfName)
                        val _tmpVin = if (c.isNull(_cursorIndexOfVin)) null else c.getString(_cursorIndexOfVin)
                        val _tmpDealerId =
                            if (c.isNull(_cursorIndexOfDealerId)) null else c.getString(_cursorIndexOfDealerId)
                        val _tmpPriority = c.getInt(_cursorIndexOfPriority)
                        val _tmpActivationStatus = CheckPointDao.parseActivationStatus(
                            dao,
                            c.getString(_cursorIndexOfActivationStatus)
                        )
                        val _tmpOrderStatus = CheckPointDao.parseOrderStatus(
                            c.getString(_cursorIndexOfOrderStatus)
                        )
                        // Dates pass through DateConverter.toLocalDate as text, nulls included,
                        // the same as in the other branches.
                        val _tmp = if (c.isNull(_cursorIndexOfStartDeliveryDate)) null else c.getString(_cursorIndexOfStartDeliveryDate)
                        val _tmpStartDeliveryDate = DateConverter.toLocalDate(_tmp)
                        val _tmp_1 = if (c.isNull(_cursorIndexOfEndDeliveryDate)) null else c.getString(_cursorIndexOfEndDeliveryDate)
                        val _tmpEndDeliveryDate = DateConverter.toLocalDate(_tmp_1)
                        val _tmpOrderedSpecs: CommissionSpec?
                        if (!(c.isNull(_cursorIndexOfSpecModel) && c.isNull(_cursorIndexOfSpecTrimLevel) && c.isNull(
                                _cursorIndexOfSpecEngine
                            ) && c.isNull(_cursorIndexOfSpecExteriorColor) && c.isNull(
                                _cursorIndexOfSpecInteriorColor
                            ) && c.isNull(_cursorIndexOfSpecBatteryCapacity) && c.isNull(
                                _cursorIndexOfSpecMaxPerformanceInKW
                            ) && c.isNull(_cursorIndexOfSpecWltpRangeInM) && c.isNull(
                                _cursorIndexOfSpecConsumptionInLitPer100km
                            ) && c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km) && c.isNull(
                                _cursorIndexOfSpecConsumptionInKgPer100km
                            ))
                        ) {
                            _tmpOrderedSpecs = CommissionSpec(
                                if (c.isNull(_cursorIndexOfSpecModel)) null else c.getString(_cursorIndexOfSpecModel),
                                if (c.isNull(_cursorIndexOfSpecTrimLevel)) null else c.getString(_cursorIndexOfSpecTrimLevel),
                                if (c.isNull(_cursorIndexOfSpecEngine)) null else c.getString(_cursorIndexOfSpecEngine),
                                if (c.isNull(_cursorIndexOfSpecExteriorColor)) null else c.getString(_cursorIndexOfSpecExteriorColor),
                                if (c.isNull(_cursorIndexOfSpecInteriorColor)) null else c.getString(_cursorIndexOfSpecInteriorColor),
                                if (c.isNull(_cursorIndexOfSpecBatteryCapacity)) null else c.getInt(_cursorIndexOfSpecBatteryCapacity),
                                if (c.isNull(_cursorIndexOfSpecMaxPerformanceInKW)) null else c.getInt(_cursorIndexOfSpecMaxPerformanceInKW),
                                if (c.isNull(_cursorIndexOfSpecWltpRangeInM)) null else c.getInt(_cursorIndexOfSpecWltpRangeInM),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInLitPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInLitPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInkWhPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInKgPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInKgPer100km)
                            )
                        } else {
                            _tmpOrderedSpecs = null
                        }
                        val _tmpVehicle = OrderedVehicleEntity(
                            _tmpCommissionId,
                            _tmpName,
                            _tmpVin,
                            _tmpDealerId,
                            _tmpPriority,
                            _tmpActivationStatus,
                            _tmpOrderStatus,
                            _tmpStartDeliveryDate,
                            _tmpEndDeliveryDate,
                            _tmpOrderedSpecs
                        )
                        // Check points come from the map by this row's commissionId, as in mode 0.
                        val _tmpCheckPoints_1 = c.getString(_cursorIndexOfCommissionId)
                        val _tmpCheckPoints_2 = CollectionUtils.getValue(_tmpCheckPoints_1, _collectionCheckPoints)
                        _result = OrderedVehicleDetailEntity(_tmpVehicle, _tmpCheckPoints_2)
                    } else {
                        _result = null
                    }
                    db.setTransactionSuccessful()
                    _result
                } finally {
                    // Only the cursor is closed. Unlike modes 0 and 1, the query is not released,
                    // so a later call can run it again.
                    c.close()
                }
            } finally {
                // Ends the transaction opened above, committing only when it was marked
                // successful.
                db.endTransaction()
            }
        }

        else -> {
            // Reached for mode 3 and for every value other than 0, 1 and 2. This is the list load
            // that keeps the query after the run.
            val db = dao.db
            db.beginTransaction()
            try {
                var c = query(db, query, true, null)
                try {
                    val _cursorIndexOfCommissionId = getColumnIndexOrThrow(c, "commissionId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(c, "name")
                    val _cursorIndexOfVin = getColumnIndexOrThrow(c, "vin")
                    val _cursorIndexOfDealerId = getColumnIndexOrThrow(c, "dealerId")
                    val _cursorIndexOfPriority = getColumnIndexOrThrow(c, "priority")
                    val _cursorIndexOfActivationStatus = getColumnIndexOrThrow(c, "activationStatus")
                    val _cursorIndexOfOrderStatus = getColumnIndexOrThrow(c, "orderStatus")
                    val _cursorIndexOfStartDeliveryDate = getColumnIndexOrThrow(c, "startDeliveryDate")
                    val _cursorIndexOfEndDeliveryDate = getColumnIndexOrThrow(c, "endDeliveryDate")
                    val _cursorIndexOfSpecModel = getColumnIndexOrThrow(c, "spec_model")
                    val _cursorIndexOfSpecTrimLevel = getColumnIndexOrThrow(c, "spec_trimLevel")
                    val _cursorIndexOfSpecEngine = getColumnIndexOrThrow(c, "spec_engine")
                    val _cursorIndexOfSpecExteriorColor = getColumnIndexOrThrow(c, "spec_exteriorColor")
                    val _cursorIndexOfSpecInteriorColor = getColumnIndexOrThrow(c, "spec_interiorColor")
                    val _cursorIndexOfSpecBatteryCapacity = getColumnIndexOrThrow(c, "spec_batteryCapacity")
                    val _cursorIndexOfSpecMaxPerformanceInKW = getColumnIndexOrThrow(c, "spec_maxPerformanceInKW")
                    val _cursorIndexOfSpecWltpRangeInM = getColumnIndexOrThrow(c, "spec_wltpRangeInM")
                    val _cursorIndexOfSpecConsumptionInLitPer100km = getColumnIndexOrThrow(c, "spec_consumptionInLitPer100km")
                    val _cursorIndexOfSpecConsumptionInkWhPer100km = getColumnIndexOrThrow(c, "spec_consumptionInkWhPer100km")
                    val _cursorIndexOfSpecConsumptionInKgPer100km = getColumnIndexOrThrow(c, "spec_consumptionInKgPer100km")
                    val _collectionCheckPoints = ArrayMap<String, ArrayList<Any>>(0)
                    while (c.moveToNext()) {
                        val _key = c.getString(_cursorIndexOfCommissionId)
                        if (!_collectionCheckPoints.containsKey(_key)) {
                            _collectionCheckPoints.put(_key, ArrayList<Any>())
                        }
                    }
                    // Rewind so the loop below starts at the first row, as in mode 1.
                    c.moveToPosition(-1)
                    dao.loadCheckPoints(_collectionCheckPoints)
                    // Sized to the row count; a query with no rows returns an empty list.
                    val _result = ArrayList<OrderedVehicleDetailEntity>(c.count)
                    while (c.moveToNext()) {
                        val _item: OrderedVehicleDetailEntity
                        val _tmpCommissionId = c.getString(_cursorIndexOfCommissionId)
                        val _tmpName = c.getString(_cursorIndexOfName)
                        val _tmpVin = if (c.isNull(_cursorIndexOfVin)) null else c.getString(_cursorIndexOfVin)
                        val _tmpDealerId =
                            if (c.isNull(_cursorIndexOfDealerId)) null else c.getString(_cursorIndexOfDealerId)
                        val _tmpPriority = c.getInt(_cursorIndexOfPriority)
                        val _tmpActivationStatus = CheckPointDao.parseActivationStatus(
                            dao,
                            c.getString(_cursorIndexOfActivationStatus)
                        )
                        val _tmpOrderStatus = CheckPointDao.parseOrderStatus(
                            c.getString(_cursorIndexOfOrderStatus)
                        )
                        val _tmp = if (c.isNull(_cursorIndexOfStartDeliveryDate)) null else c.getString(_cursorIndexOfStartDeliveryDate)
                        val _tmpStartDeliveryDate = DateConverter.toLocalDate(_tmp)
                        val _tmp_1 = if (c.isNull(_cursorIndexOfEndDeliveryDate)) null else c.getString(_cursorIndexOfEndDeliveryDate)
                        val _tmpEndDeliveryDate = DateConverter.toLocalDate(_tmp_1)
                        // A row whose spec_ columns are all null gets a vehicle with no spec, not
                        // a spec full of nulls.
                        val _tmpOrderedSpecs: CommissionSpec?
                        if (!(c.isNull(_cursorIndexOfSpecModel) && c.isNull(_cursorIndexOfSpecTrimLevel) && c.isNull(
                                _cursorIndexOfSpecEngine
                            ) && c.isNull(_cursorIndexOfSpecExteriorColor) && c.isNull(
                                _cursorIndexOfSpecInteriorColor
                            ) && c.isNull(_cursorIndexOfSpecBatteryCapacity) && c.isNull(
                                _cursorIndexOfSpecMaxPerformanceInKW
                            ) && c.isNull(_cursorIndexOfSpecWltpRangeInM) && c.isNull(
                                _cursorIndexOfSpecConsumptionInLitPer100km
                            ) && c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km) && c.isNull(
                                _cursorIndexOfSpecConsumptionInKgPer100km
                            ))
                        ) {
                            _tmpOrderedSpecs = CommissionSpec(
                                if (c.isNull(_cursorIndexOfSpecModel)) null else c.getString(_cursorIndexOfSpecModel),
                                if (c.isNull(_cursorIndexOfSpecTrimLevel)) null else c.getString(_cursorIndexOfSpecTrimLevel),
                                if (c.isNull(_cursorIndexOfSpecEngine)) null else c.getString(_cursorIndexOfSpecEngine),
                                if (c.isNull(_cursorIndexOfSpecExteriorColor)) null else c.getString(_cursorIndexOfSpecExteriorColor),
                                if (c.isNull(_cursorIndexOfSpecInteriorColor)) null else c.getString(_cursorIndexOfSpecInteriorColor),
                                if (c.isNull(_cursorIndexOfSpecBatteryCapacity)) null else c.getInt(_cursorIndexOfSpecBatteryCapacity),
                                if (c.isNull(_cursorIndexOfSpecMaxPerformanceInKW)) null else c.getInt(_cursorIndexOfSpecMaxPerformanceInKW),
                                if (c.isNull(_cursorIndexOfSpecWltpRangeInM)) null else c.getInt(_cursorIndexOfSpecWltpRangeInM),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInLitPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInLitPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInkWhPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInkWhPer100km),
                                if (c.isNull(_cursorIndexOfSpecConsumptionInKgPer100km)) null else c.getDouble(_cursorIndexOfSpecConsumptionInKgPer100km)
                            )
                        } else {
                            _tmpOrderedSpecs = null
                        }
                        val _tmpVehicle = OrderedVehicleEntity(
                            _tmpCommissionId,
                            _tmpName,
                            _tmpVin,
                            _tmpDealerId,
                            _tmpPriority,
                            _tmpActivationStatus,
                            _tmpOrderStatus,
                            _tmpStartDeliveryDate,
                            _tmpEndDeliveryDate,
                            _tmpOrderedSpecs
                        )
                        val _tmpCheckPoints_1 = c.getString(_cursorIndexOfCommissionId)
                        // Each row takes its check points from the map by commissionId, so two
                        // rows with id A both look up A's entry.
                        val _tmpCheckPoints_2 = CollectionUtils.getValue(_tmpCheckPoints_1, _collectionCheckPoints)
                        _item = OrderedVehicleDetailEntity(_tmpVehicle, _tmpCheckPoints_2)
                        _result.add(_item)
                    }
                    db.setTransactionSuccessful()
                    _result
                } finally {
                    // Closes only the cursor. The query stays held for later calls and, for mode
                    // 3, is released by finalize.
                    c.close()
                }
            } finally {
                // Closes the transaction whether the list was built or an exception escaped.
                db.endTransaction()
            }
        }
    }
}
