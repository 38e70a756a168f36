/*
 * Reads and writes auxiliary heating timer rows through Room. loadTimersByVin fills lists the
 * caller has already placed in a map keyed by vin, using one IN query per batch. smudge clears the
 * whole table and record inserts or replaces a single row, and both go through writeInTransaction.
 */
package belrozo

import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.RoomSQLiteQuery
import app.phrase.PhraseHelper
import androidx.room.RoomDatabase
import app.ui10.appendPlaceholders

internal class BelroZoTimerDao(private val database: RoomDatabase) {
    private val timeConverter = PhraseHelper(23)

    @JvmField val timerCache = PhraseHelper(23)

    /**
     * The map is filled in place. Only vins already present as keys receive rows, and rows are
     * appended to the list stored under each vin.
     */
    fun loadTimersByVin(timersByVin: ArrayMap<String, ArrayList<BelroZoTimerEntity>>) {
        val keys = timersByVin.keys
        if (keys.isEmpty()) {
            return
        }

        // With more than 999 keys, the map goes to recursiveFetchArrayMap, which calls this method
        // again on smaller maps. This keeps each query within SQLite's default limit of 999 bound
        // parameters.
        if (timersByVin.size > 999) {
            recursiveFetchArrayMap(timersByVin, true) { loadTimersByVin(it) }
            return
        }

        val sqlBuilder = StringBuilder("SELECT `id`,`vin`,`enabled`,`time`,`type`,`days` FROM `auxiliary_heating_timers` WHERE `vin` IN (")
        val keysSize = keys.size
        appendPlaceholders(keysSize, sqlBuilder)
        sqlBuilder.append(")")

        val statement = RoomSQLiteQuery.acquire(sqlBuilder.toString(), keysSize)
        // SQLite bind indices start at 1, so three vins are bound at positions 1, 2 and 3.
        var bindIndex = 1
        for (vin in keys) {
            statement.bindString(bindIndex++, vin)
        }

        val cursor = query(database, statement, false)
        try {
            val vinIndex = getColumnIndex(cursor, "vin")
            // Without a vin column, no rows can be matched to a list. The early return still
            // closes the cursor through finally.
            if (vinIndex == -1) {
                return
            }

            while (cursor.moveToNext()) {
                val list = timersByVin[cursor.getString(vinIndex)] ?: continue
                // Columns are read by position 0 to 5, in the SELECT order above, so both lists
                // must change together.
                val id = cursor.getLong(0)
                val vin = cursor.getString(1)
                val enabled = cursor.getInt(2) != 0
                val timeString = if (cursor.isNull(3)) null else cursor.getString(3)
                // Stored times are written with LocalTime.toString in record. A null result here
                // throws, because the entity needs a non-null time.
                val time = timeConverter.run { PhraseHelper.parseLocalTime(timeString) }
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                val type = cursor.getString(4)
                val days = cursor.getString(5)
                list.add(BelroZoTimerEntity(id, vin, enabled, time, type, days))
            }
        } finally {
            cursor.close()
        }
    }

    /** Every stored timer goes, so the next read loads them again. */
    suspend fun smudge() = database.writeInTransaction("DELETE FROM `auxiliary_heating_timers`", emptyArray())

    /** Stores [timer] (replacing the stored one of its id). */
    suspend fun record(timer: BelroZoTimerEntity) = database.writeInTransaction(
        "INSERT OR REPLACE INTO `auxiliary_heating_timers` (`id`,`vin`,`enabled`,`time`,`type`,`days`) VALUES (?,?,?,?,?,?)",
        arrayOf(timer.id, timer.vin, if (timer.enabled) 1 else 0, timer.time.toString(), timer.type, timer.days),
    )

    init {
        DeleteQuery(database, 0)
    }
}
