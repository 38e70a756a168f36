/*
 * Reads one departure plan and its timers from Room as a Callable. call opens a transaction, runs
 * the query, and collects each distinct vin into a map of empty lists. It hands that map to the
 * DAO's loadTimers, then builds a DeparturePlanWithTimersEntity from the first row only, or
 * returns null when there is no row. Both branches read rows the same way; they differ only in
 * when the query is released, and finalize covers the release for mode 1.
 */
package app.departure;

import android.database.Cursor;

import app.subtitle.SubtitleDecoderFactory;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.collections.MapsKt;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// Mode 0 releases the query after a single run; mode 1 releases it when finalized.
public final class VehicleDataLoader implements Callable {
    /**
     * Picks the branch in call and in finalize: 0 takes the case in call and any other value takes
     * the default branch; finalize acts only on 1.
     */
    public final int mode;
    public final DepartureTimerDao owner;
    /**
     * In mode 0 the query is released at the end of the run, whether the run returns or throws.
     */
    public final RoomSQLiteQuery query;

    public VehicleDataLoader(DepartureTimerDao owner, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                RoomSQLiteQuery _statement = this.query;
                DepartureTimerDao departureTimerDao = this.owner;
                RoomDatabase database = departureTimerDao.database;
                // The plan row and the timer lookup in loadTimers run in one transaction; it
                // commits only if setTransactionSuccessful is reached, otherwise endTransaction
                // rolls it back.
                database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(database, _statement, true);
                    try {
                        // Throws IllegalArgumentException if the result set lacks any of these
                        // columns, before a single row is read.
                        int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                        int _cursorIndexOfTargetTemperatureCelsius = CursorUtil.getColumnIndexOrThrow(_cursor, "target_temperature_celsius");
                        int _cursorIndexOfMinBatteryChargedStatePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "min_battery_charged_state_percent");
                        int _cursorIndexOfFirstOccurringTimerId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_occurring_timer_id");
                        int _cursorIndexOfCarCapturedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "car_captured_timestamp");
                        // Keyed by vin, with one empty list per distinct vin: two rows with vin A
                        // give one key A, and an empty cursor leaves the map empty.
                        androidx.collection.ArrayMap _collectionTimers = new androidx.collection.ArrayMap(0);
                        while (_cursor.moveToNext()) {
                            String _tmpKey = _cursor.getString(_cursorIndexOfVin);
                            if (!_collectionTimers.containsKey(_tmpKey)) {
                                _collectionTimers.put(_tmpKey, new ArrayList());
                            }
                        }
                        // The key pass has used up the cursor, so it is rewound to before the
                        // first row.
                        _cursor.moveToPosition(-1);
                        // Runs after the map holds every vin and before any entity is built, so
                        // the lists attached below are the same ones loadTimers received.
                        departureTimerDao.loadTimers(_collectionTimers);
                        DeparturePlanWithTimersEntity _result = null;
                        // Only the first row becomes a result; any further rows only added keys
                        // above.
                        if (_cursor.moveToFirst()) {
                            String _tmpVin = _cursor.getString(_cursorIndexOfVin);
                            // Each nullable column is checked with isNull first, so SQL NULL
                            // becomes a Java null instead of 0 or 0.0.
                            Double _tmpTargetTemperatureCelsius = _cursor.isNull(_cursorIndexOfTargetTemperatureCelsius) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTargetTemperatureCelsius));
                            Integer _tmpMinBatteryChargedStatePercent = _cursor.isNull(_cursorIndexOfMinBatteryChargedStatePercent) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMinBatteryChargedStatePercent));
                            Long _tmpFirstOccurringTimerId = _cursor.isNull(_cursorIndexOfFirstOccurringTimerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFirstOccurringTimerId));
                            String tmpTmp = _cursor.isNull(_cursorIndexOfCarCapturedTimestamp) ? null : _cursor.getString(_cursorIndexOfCarCapturedTimestamp);
                            // Only checks that relationCache is not null, throwing
                            // NullPointerException otherwise; the value is not used further.
                            departureTimerDao.relationCache.getClass();
                            OffsetDateTime carCapturedTimestamp = SubtitleDecoderFactory.parseOffsetDateTime(tmpTmp);
                            DeparturePlanEntity departurePlanEntity = new DeparturePlanEntity(_tmpVin, _tmpTargetTemperatureCelsius, _tmpMinBatteryChargedStatePercent, _tmpFirstOccurringTimerId, carCapturedTimestamp);
                            // getValue cannot miss, because the key pass put every vin in the
                            // cursor into the map; a missing key would throw
                            // NoSuchElementException.
                            ArrayList _tmpTimersCollection = (ArrayList) MapsKt.getValue(_collectionTimers, _cursor.getString(_cursorIndexOfVin));
                            DeparturePlanWithTimersEntity _tmpRelation = new DeparturePlanWithTimersEntity(departurePlanEntity, _tmpTimersCollection);
                            _result = _tmpRelation;
                        }
                        // Marks the transaction for commit just before returning; the result is
                        // handed back only after both finally blocks have run.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before endTransaction in the outer finally, whether
                        // the read succeeded or failed.
                        _cursor.close();
                        // Release shares the finally with close, so the query is handed back even
                        // when reading throws.
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            // Same read as mode 0, but this branch never releases the query; for mode 1, finalize
            // does that.
            default:
                DepartureTimerDao departureTimerDao2 = this.owner;
                RoomDatabase database2 = departureTimerDao2.database;
                database2.beginTransaction();
                try {
                    Cursor _cursor2 = DBUtil.query(database2, this.query, true);
                    try {
                        int _cursorIndexOfVin2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "vin");
                        int _cursorIndexOfTargetTemperatureCelsius2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "target_temperature_celsius");
                        int _cursorIndexOfMinBatteryChargedStatePercent2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "min_battery_charged_state_percent");
                        int _cursorIndexOfFirstOccurringTimerId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "first_occurring_timer_id");
                        int _cursorIndexOfCarCapturedTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "car_captured_timestamp");
                        androidx.collection.ArrayMap _collectionTimers2 = new androidx.collection.ArrayMap(0);
                        while (_cursor2.moveToNext()) {
                            String _tmpKey2 = _cursor2.getString(_cursorIndexOfVin2);
                            if (!_collectionTimers2.containsKey(_tmpKey2)) {
                                _collectionTimers2.put(_tmpKey2, new ArrayList());
                            }
                        }
                        _cursor2.moveToPosition(-1);
                        departureTimerDao2.loadTimers(_collectionTimers2);
                        DeparturePlanWithTimersEntity _result2 = null;
                        if (_cursor2.moveToFirst()) {
                            String _tmpVin2 = _cursor2.getString(_cursorIndexOfVin2);
                            Double _tmpTargetTemperatureCelsius2 = _cursor2.isNull(_cursorIndexOfTargetTemperatureCelsius2) ? null : Double.valueOf(_cursor2.getDouble(_cursorIndexOfTargetTemperatureCelsius2));
                            Integer _tmpMinBatteryChargedStatePercent2 = _cursor2.isNull(_cursorIndexOfMinBatteryChargedStatePercent2) ? null : Integer.valueOf(_cursor2.getInt(_cursorIndexOfMinBatteryChargedStatePercent2));
                            Long _tmpFirstOccurringTimerId2 = _cursor2.isNull(_cursorIndexOfFirstOccurringTimerId2) ? null : Long.valueOf(_cursor2.getLong(_cursorIndexOfFirstOccurringTimerId2));
                            String tmpTmp2 = _cursor2.isNull(_cursorIndexOfCarCapturedTimestamp2) ? null : _cursor2.getString(_cursorIndexOfCarCapturedTimestamp2);
                            departureTimerDao2.relationCache.getClass();
                            OffsetDateTime carCapturedTimestamp2 = SubtitleDecoderFactory.parseOffsetDateTime(tmpTmp2);
                            DeparturePlanEntity departurePlanEntity2 = new DeparturePlanEntity(_tmpVin2, _tmpTargetTemperatureCelsius2, _tmpMinBatteryChargedStatePercent2, _tmpFirstOccurringTimerId2, carCapturedTimestamp2);
                            ArrayList _tmpTimersCollection2 = (ArrayList) MapsKt.getValue(_collectionTimers2, _cursor2.getString(_cursorIndexOfVin2));
                            DeparturePlanWithTimersEntity _tmpRelation2 = new DeparturePlanWithTimersEntity(departurePlanEntity2, _tmpTimersCollection2);
                            _result2 = _tmpRelation2;
                        }
                        database2.setTransactionSuccessful();
                        return _result2;
                    } finally {
                        _cursor2.close();
                    }
                } finally {
                    database2.endTransaction();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
