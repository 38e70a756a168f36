/*
 * Stores and reads departure plans keyed by vin, together with their timers and each timer's
 * charging times. Reading walks two levels. loadTimers takes a map from vin to empty lists and
 * queries departure_timer for those vins. It collects the row ids of the timers it finds and hands
 * them to loadChargingTimes, which queries departure_charging_time by timer_id and fills one list
 * per timer. Both methods fill the lists already in their map in place, and rows are added only
 * under keys present there. query and observe run the plan read inside a transaction, so every
 * level sees one database state.
 */
package app.departure

import androidx.room.util.query
import belrozo.deleteAllRows
import solbevo.data.MultiEntityInsertionAdapter
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import app.phrase.PhraseHelper
import app.subtitle.SubtitleDecoderFactory
import androidx.room.util.getColumnIndex
import app.ui10.appendPlaceholders
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import belrozo.DeleteQuery
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow

class DepartureTimerDao(
    @JvmField val database: RoomDatabase
) {

    @JvmField val relationCache = SubtitleDecoderFactory(23)
    val timeConverter = PhraseHelper(23)
    val insertionAdapter = MultiEntityInsertionAdapter(database, this, 7)
    val deleteQuery = DeleteQuery(database, 3)

    /**
     * Adds each charging time row to the list stored under its timer_id key and ignores rows whose
     * timer_id is not a key; an empty map returns before any query runs.
     */
    fun loadChargingTimes(map: LongSparseArray<ArrayList<DepartureChargingTimeEntity>>) {
        if (map.size() == 0) {
            return
        }
        // Key sets larger than 999 are fetched in chunks.
        if (map.size() > 999) {
            // Each chunk of up to 999 keys comes back into this method through
            // LoadRelationCallback kind 1. This keeps every IN list within SQLite's limit on bound
            // arguments.
            recursiveFetchLongSparseArray(map, true, LoadRelationCallback(this, 1))
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT `id`,`timer_id`,`charging_time_id`,`enabled`,`start_time`,`end_time` FROM `departure_charging_time` WHERE `timer_id` IN (")
        val size = map.size()
        // Appends one placeholder per key: keys 3 and 7 give IN (?,?), bound below as 3 then 7,
        // with bind indices starting at 1.
        appendPlaceholders(size, builder)
        builder.append(")")
        val sql = builder.toString()
        val query = RoomSQLiteQuery.acquire(sql, size)
        var argIndex = 1
        for (i in 0 until map.size()) {
            query.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        // Opened with false, since this cursor is read in a single forward pass, unlike the timer
        // cursor in loadTimers.
        val cursor = query(database, query, false)
        try {
            val timerIdIndex = getColumnIndex(cursor, "timer_id")
            // A missing timer_id column returns with every list left empty instead of failing.
            if (timerIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val chargingTimes = map.get(cursor.getLong(timerIdIndex))
                if (chargingTimes != null) {
                    // Columns are read by position, so these indices must follow the SELECT order
                    // above.
                    val id = cursor.getLong(0)
                    val timerId = cursor.getLong(1)
                    val chargingTimeId = cursor.getLong(2)
                    val enabled = cursor.getInt(3) != 0
                    val startTimeText = if (cursor.isNull(4)) null else cursor.getString(4)
                    // If parseLocalTime yields null for either time, error throws
                    // IllegalStateException; the finally block still closes the cursor and the
                    // whole load aborts.
                    val startTime = PhraseHelper.parseLocalTime(startTimeText)
                        ?: error("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                    val endTimeText = if (cursor.isNull(5)) null else cursor.getString(5)
                    val endTime = PhraseHelper.parseLocalTime(endTimeText)
                        ?: error("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                    chargingTimes.add(
                        DepartureChargingTimeEntity(id, timerId, chargingTimeId, enabled, startTime, endTime)
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Adds timers to the list stored under each vin key, each timer already paired with its
     * charging times.
     */
    fun loadTimers(map: ArrayMap<String, ArrayList<DepartureTimerWithChargingTimesEntity>>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        // Key sets larger than 999 are fetched in chunks.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true, LoadRelationCallback(this, 0))
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT `id`,`vin`,`index`,`is_enabled`,`is_charging_enabled`,`is_air_conditioning_enabled`,`target_charged_state`,`timer_id`,`timer_enabled`,`timer_time`,`timer_type`,`timer_days` FROM `departure_timer` WHERE `vin` IN (")
        val size = keys.size
        appendPlaceholders(size, builder)
        builder.append(")")
        val sql = builder.toString()
        val query = RoomSQLiteQuery.acquire(sql, size)
        var argIndex = 1
        for (vin in keys) {
            query.bindString(argIndex, vin)
            argIndex++
        }
        // Opened with true, unlike loadChargingTimes, because this cursor is rewound and walked
        // twice.
        val cursor = query(database, query, true)
        try {
            val vinIndex = getColumnIndex(cursor, "vin")
            if (vinIndex == -1) {
                return
            }
            // First pass: puts one empty list under each distinct timer row id (column 0, id), the
            // value charging times point to through their timer_id. Rows with ids 3 and 7 give
            // keys {3, 7} and one charging time query.
            val chargingTimesByTimer = LongSparseArray<ArrayList<DepartureChargingTimeEntity>>()
            while (cursor.moveToNext()) {
                val timerKey = cursor.getLong(0)
                if (!chargingTimesByTimer.containsKey(timerKey)) {
                    chargingTimesByTimer.put(timerKey, ArrayList())
                }
            }
            // Moves to before the first row so the second pass starts from the top.
            cursor.moveToPosition(-1)
            // Fills every list before any timer is built, so each timer below gets its complete
            // charging times.
            loadChargingTimes(chargingTimesByTimer)
            while (cursor.moveToNext()) {
                // Rows whose vin is not a key of the map are skipped.
                val timers = map[cursor.getString(vinIndex)]
                if (timers != null) {
                    val id = cursor.getLong(0)
                    val vin = cursor.getString(1)
                    val index = cursor.getInt(2)
                    val isEnabled = cursor.getInt(3) != 0
                    val isChargingEnabled = cursor.getInt(4) != 0
                    val isAirConditioningEnabled = cursor.getInt(5) != 0
                    // A null target_charged_state stays null. The integer flags read 0 as false
                    // and any other value as true.
                    val targetChargedState = if (cursor.isNull(6)) null else cursor.getInt(6)
                    val timerId = cursor.getLong(7)
                    val timerEnabled = cursor.getInt(8) != 0
                    val timerTimeText = if (cursor.isNull(9)) null else cursor.getString(9)
                    // A null timer_time from parseLocalTime fails the load in the same way as the
                    // charging times do.
                    val timerTime = PhraseHelper.parseLocalTime(timerTimeText)
                        ?: error("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                    val timerType = cursor.getString(10)
                    val timerDays = cursor.getString(11)
                    val timer = DepartureTimerEntity(
                        id,
                        vin,
                        index,
                        isEnabled,
                        isChargingEnabled,
                        isAirConditioningEnabled,
                        targetChargedState,
                        timerId,
                        timerEnabled,
                        timerTime,
                        timerType,
                        timerDays
                    )
                    // Cannot be null, because the first pass put a list under every row's id.
                    val chargingTimes = checkNotNull(chargingTimesByTimer.get(cursor.getLong(0)))
                    timers.add(DepartureTimerWithChargingTimesEntity(timer, chargingTimes))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /** Inserts or replaces the plan row of its vin. */
    fun insert(entity: DeparturePlanEntity) {
        // Runs on the calling thread inside a transaction, so Room rejects a call from the main
        // thread unless main-thread queries are allowed.
        database.runInTransaction<Unit> { insertionAdapter.insert(entity) }
    }

    /** Deletes every plan row; timers and their charging times go with them by cascade. */
    suspend fun deleteAll() = deleteQuery.deleteAllRows(database)

    /** The plan of [vin] with its timers and their charging times, or null when none is stored. */
    suspend fun query(vin: String): DeparturePlanWithTimersEntity? {
        // The vin is the only bound argument, at index 1.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM departure_plan WHERE vin = ?", 1)
        statement.bindString(1, vin)
        // The true flag runs the read in a transaction, so the plan and its nested lists come from
        // one consistent state. The result is cast to the nullable plan type.
        return CoroutinesRoom.execute(database, true, CancellationSignal(), VehicleDataLoader(this, statement, 0)) as DeparturePlanWithTimersEntity?
    }

    /** Emits the plan of [vin] again whenever the plan, timer or charging time tables change. */
    fun observe(vin: String): Flow<DeparturePlanWithTimersEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM departure_plan WHERE vin = ?", 1)
        statement.bindString(1, vin)
        // Every table the read touches is listed, so a change to charging times alone still
        // re-emits. A table left out here would not trigger a new value.
        val tables = arrayOf("departure_charging_time", "departure_timer", "departure_plan")
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, true, tables, VehicleDataLoader(this, statement, 1)) as Flow<DeparturePlanWithTimersEntity?>
    }
}
