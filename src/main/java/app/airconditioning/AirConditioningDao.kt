/*
 * Looks up air conditioning timer rows for many vins in one batched Room query and appends each
 * row to the list that the caller's map holds for its vin. The class keeps the database and three
 * helper objects built from it. Its one query method sizes an IN clause to the map's keys, binds
 * every key, and reads each row by fixed column position.
 */
package app.airconditioning

import solbevo.data.MultiEntityInsertionAdapter
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import app.phrase.PhraseHelper
import app.ui10.appendPlaceholders
import app.subtitle.SubtitleDecoderFactory
import belrozo.DeleteQuery

class AirConditioningDao(
    @JvmField val database: RoomDatabase,
) {

    val converters = SubtitleDecoderFactory(23)

    val timersDao = MultiEntityInsertionAdapter(database, this, 18)

    val statusDao = DeleteQuery(database, 19)

    /** The converter that the status-with-timers query reads its columns through. */
    @JvmField val timerConverter = converters

    /**
     * Fills each list already in the map with the air conditioning timer rows whose vin matches
     * its key; keys absent from the map are skipped.
     */
    fun loadTimersByVin(timersByVin: ArrayMap<String, ArrayList<AirConditioningTimerEntity>>) {
        val keys = timersByVin.keys
        if (keys.isEmpty()) {
            return
        }
        // SQLite caps bound parameters at 999, so larger key sets are fetched in chunks.
        if (timersByVin.size > 999) {
            recursiveFetchArrayMap(timersByVin, true) { loadTimersByVin(it) }
            return
        }
        // Column positions 0 to 5 used below follow this SELECT order: id, vin, enabled, time,
        // type, days.
        val sqlBuilder = StringBuilder("SELECT `id`,`vin`,`enabled`,`time`,`type`,`days` FROM `air_conditioning_timers` WHERE `vin` IN (")
        appendPlaceholders(keys.size, sqlBuilder)
        sqlBuilder.append(")")
        // The statement is acquired with one argument per key; for example, three vins give three
        // slots, which the loop fills at indexes 1, 2 and 3 in the map's key order.
        val statement = RoomSQLiteQuery.acquire(sqlBuilder.toString(), keys.size)
        var bindIndex = 1
        for (vin in keys) {
            statement.bindString(bindIndex++, vin)
        }
        val cursor = query(database, statement, false)
        try {
            val vinIndex = getColumnIndex(cursor, "vin")
            // If the result has no vin column, nothing is added; the finally block still closes
            // the cursor and releases the statement.
            if (vinIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Rows whose vin has no list in the map are skipped.
                val list = timersByVin[cursor.getString(vinIndex)] ?: continue
                val timeString = if (cursor.isNull(3)) null else cursor.getString(3)
                // If the time column is null, or parseLocalTime returns null for it, the load
                // stops with IllegalStateException, and rows added before it stay in their lists.
                val time = PhraseHelper.parseLocalTime(timeString)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                // enabled is read as an integer, and any nonzero value becomes true.
                list.add(
                    AirConditioningTimerEntity(
                        cursor.getLong(0), cursor.getString(1), cursor.getInt(2) != 0, time,
                        cursor.getString(4), cursor.getString(5),
                    )
                )
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
