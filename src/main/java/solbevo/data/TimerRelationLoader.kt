/*
 * Loads rows from the active_ventilation_timers table and appends them to caller-supplied lists
 * keyed by vin. The caller builds an ArrayMap whose keys are the vins it wants and whose values
 * are the lists to fill. runMultiMap, reached directly or through loadTimers, issues one IN query
 * per batch and adds each matching row to the list of its vin. Maps with more than 999 keys are
 * split into batches that re-enter runMultiMap. The database is exposed as both db and database,
 * so Kotlin and Java callers read the same instance.
 */
package solbevo.data

import androidx.room.util.getColumnIndex
import androidx.room.util.query
import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import app.phrase.PhraseHelper
import java.time.LocalTime
import java.util.ArrayList
import androidx.room.RoomSQLiteQuery
import androidx.room.util.recursiveFetchArrayMap
import app.ui10.appendPlaceholders

public class TimerRelationLoader(__db: RoomDatabase) {
    public val timeConverter: PhraseHelper = PhraseHelper(23)
    public val dateConverters: PhraseHelper = PhraseHelper(23)
    public val db: RoomDatabase = __db
    /** The same database, as the Java status query callable reads it. */
    @JvmField public val database: RoomDatabase = __db

    init {
        StatementQuery(__db, 1)
    }

    /** The name the status query callable uses for [runMultiMap]. */
    public fun loadTimers(map: ArrayMap<String, ArrayList<SolbeVoTimerEntity>>): Unit = runMultiMap(map)

    // Fills the list of every vin key in the map with the timers stored for that vin.
    public fun runMultiMap(map: ArrayMap<String, ArrayList<SolbeVoTimerEntity>>) {
        val _keySet = map.keys
        // An empty map issues no query and leaves every list unchanged.
        if (_keySet.isEmpty()) {
            return
        }
        // Stays under SQLite's limit of 999 bound parameters; larger maps are handed to recursiveFetchArrayMap
        // with this method as the callback.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { runMultiMap(it) }
            return
        }
        // The order of the six selected columns fixes the constant indices below, so reordering
        // the SELECT means changing those indices too.
        val _stringBuilder = StringBuilder("SELECT `id`,`vin`,`enabled`,`time`,`type`,`days` FROM `active_ventilation_timers` WHERE `vin` IN (")
        val _inputSize = _keySet.size
        // One placeholder is added per key, so three vins give three bound arguments, and acquire
        // is sized to the same count.
        appendPlaceholders(_inputSize, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        // Binding starts at 1 because SQLite parameters are 1-based, and it follows the key set's
        // iteration order.
        for (_item: String in _keySet) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(db, _statement, false)
        try {
            val _cursorIndexOfVin: Int = getColumnIndex(_cursor, "vin")
            // Without a vin column no row can be matched to a list, so the method returns early;
            // the finally block still closes the cursor.
            if (_cursorIndexOfVin == -1) {
                return
            }
            @Suppress("LocalVariableName")
            val `_columnIndexOfId`: Int = 0
            @Suppress("LocalVariableName")
            val `_columnIndexOfVin`: Int = 1
            @Suppress("LocalVariableName")
            val `_columnIndexOfEnabled`: Int = 2
            @Suppress("LocalVariableName")
            val `_columnIndexOfTime`: Int = 3
            @Suppress("LocalVariableName")
            val `_columnIndexOfType`: Int = 4
            @Suppress("LocalVariableName")
            val `_columnIndexOfDays`: Int = 5
            while (_cursor.moveToNext()) {
                val _key: String = _cursor.getString(_cursorIndexOfVin)
                // Rows whose vin is not a map key are skipped, and matching is by exact string
                // equality.
                val _tmpRelation: ArrayList<SolbeVoTimerEntity>? = map[_key]
                if (_tmpRelation != null) {
                    val _item_1: SolbeVoTimerEntity
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    val _tmpVin: String
                    _tmpVin = _cursor.getString(_columnIndexOfVin)
                    val _tmpEnabled: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_columnIndexOfEnabled)
                    // enabled is stored as an integer, and any non-zero value reads as true.
                    _tmpEnabled = _tmp != 0
                    val _tmpTime: LocalTime
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfTime)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfTime)
                    }
                    val _tmp_2: LocalTime? = PhraseHelper.parseLocalTime(_tmp_1)
                    // A null or unparseable time stops the whole fill with IllegalStateException;
                    // lists that were already appended to keep their earlier rows.
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.time.LocalTime', but it was NULL.")
                    } else {
                        _tmpTime = _tmp_2
                    }
                    val _tmpType: String
                    _tmpType = _cursor.getString(_columnIndexOfType)
                    val _tmpDays: String
                    _tmpDays = _cursor.getString(_columnIndexOfDays)
                    _item_1 = SolbeVoTimerEntity(_tmpId,_tmpVin,_tmpEnabled,_tmpTime,_tmpType,_tmpDays)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closing here covers the early return above and the error thrown on a bad time.
            _cursor.close()
        }
    }
}
