/*
 * Reads one vehicle's auxiliary heating status row together with its timers when invoked as a
 * Callable. call() first scans every row to gather the distinct vins into a map of empty lists,
 * hands that map to dao.loadTimersByVin, then builds a BelroZoWithTimersEntity from the first row
 * only, or returns null when there are no rows. __db.c() runs before the query and __db.k() runs
 * in a finally around it, while __db.p() is reached only when mapping completes. The two branches
 * of call() map rows identically; they differ only in whether statement.e() runs once the cursor
 * is closed.
 */
package belrozo;

import android.database.Cursor;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.subtitle.SubtitleDecoderFactory;
import app.util.CollectionUtils;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Loads the auxiliary heating status of a vehicle together with its timers inside one transaction.
 * Kind 0 releases the statement right after the query; for other kinds it is released in finalize().
 */
public final class HeatingStatusQuery implements Callable {
    /**
     * Selects the path in both call() and finalize(). 0 takes the first case of call(), and 1 is
     * the only value for which finalize() calls statement.e(); every other value takes the default
     * paths.
     */
    public final int kind;
    /**
     * Supplies the database, the converters that parse the timestamp columns, and loadTimersByVin
     * for filling the per-vin timer lists.
     */
    public final BelroZoTimerDao dao;
    /**
     * Query passed to DBUtil.query in both branches. Its e() is called in call()'s finally for
     * kind 0 and in finalize() for kind 1.
     */
    public final k4.u_2 statement;

    public HeatingStatusQuery(BelroZoTimerDao dao, k4.u_2 statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Runs only when the garbage collector reclaims this object, so for kind 1 the call to
     * statement.e() is not tied to call() and may come late or never.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.e();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * Returns the mapped entity for the first row, or null for an empty result. Any exception
     * propagates only after the finally blocks have closed the cursor and called __db.k().
     */
    @Override
    public final Object call() {
        // Column names shared by both branches. The remaining names are declared separately in
        // each branch and must stay identical.
        final String columnState = "state";
        final String columnVin = "vin";
        switch (this.kind) {
            // Differs from the default branch only in its inner finally, which calls statement.e()
            // right after the cursor is closed.
            case 0: {
                final String columnHeatingErrors = "heating_errors";
                final String columnStartMode = "start_mode";
                final String columnDuration = "duration";
                final String columnEstimatedTime = "estimated_date_time_to_reach_target_temperature";
                k4.r_2 __db = this.dao.database;
                SubtitleDecoderFactory __converters = this.dao.timerCache;
                // Paired with the __db.k() in the outer finally, which runs whether mapping
                // succeeds or throws.
                __db.c();
                try {
                    Cursor _cursor = DBUtil.query(__db, this.statement, true);
                    try {
                        // Resolves every index up front, so a missing column throws here before
                        // any row is consumed rather than after an entity is half built.
                        int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, columnVin);
                        int _cursorIndexOfEstimatedDateTimeToReachTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, columnEstimatedTime);
                        int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, columnState);
                        int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, columnDuration);
                        int _cursorIndexOfStartMode = CursorUtil.getColumnIndexOrThrow(_cursor, columnStartMode);
                        int _cursorIndexOfHeatingErrors = CursorUtil.getColumnIndexOrThrow(_cursor, columnHeatingErrors);
                        int _cursorIndexOfCarCapturedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "car_captured_timestamp");
                        int _cursorIndexOfTargetTemperatureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_temperature_value");
                        int _cursorIndexOfTargetTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "target_temperature_unit");
                        // Map keyed by vin, filled below with one empty list for each distinct
                        // vin.
                        androidx.collection.f_2<String, ArrayList<BelroZoTimerEntity>> _collectionTimersByVin = new androidx.collection.f_2<>(0);
                        // First pass over every row. A repeated vin adds no second key, so rows
                        // with vins A, A and B give keys A and B.
                        while (_cursor.moveToNext()) {
                            String _tmpKey = _cursor.getString(_cursorIndexOfVin);
                            if (!_collectionTimersByVin.containsKey(_tmpKey)) {
                                _collectionTimersByVin.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds after the scan; the mapping step below uses moveToFirst, which
                        // positions the cursor on its own.
                        _cursor.moveToPosition(-1);
                        // Called once with all collected keys before any row is mapped, so the
                        // lookups below read whatever lists this call left in the map.
                        dao.loadTimersByVin(_collectionTimersByVin);
                        final BelroZoWithTimersEntity _tmpResult;
                        // Only the first row becomes the result; later rows contribute nothing but
                        // their vins to the timer map.
                        if (_cursor.moveToFirst()) {
                            String _tmpVin;
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                            final OffsetDateTime _tmpEstimatedDateTimeToReachTargetTemperature;
                            final String _tmp;
                            // A NULL column stays null and is passed to parseOffsetDateTime as
                            // null.
                            if (_cursor.isNull(_cursorIndexOfEstimatedDateTimeToReachTargetTemperature)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfEstimatedDateTimeToReachTargetTemperature);
                            }
                            _tmpEstimatedDateTimeToReachTargetTemperature = __converters.parseOffsetDateTime(_tmp);
                            final String _tmpState;
                            // state, duration and start_mode are read without a NULL check, unlike
                            // the optional columns around them.
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                            final long _tmpDuration;
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                            final String _tmpStartMode;
                            _tmpStartMode = _cursor.getString(_cursorIndexOfStartMode);
                            final String _tmpHeatingErrors;
                            if (_cursor.isNull(_cursorIndexOfHeatingErrors)) {
                                _tmpHeatingErrors = null;
                            } else {
                                _tmpHeatingErrors = _cursor.getString(_cursorIndexOfHeatingErrors);
                            }
                            final OffsetDateTime _tmpCarCapturedTimestamp;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfCarCapturedTimestamp)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfCarCapturedTimestamp);
                            }
                            _tmpCarCapturedTimestamp = __converters.parseOffsetDateTime(_tmp_1);
                            final TemperatureEntity _tmpTargetTemperature;
                            // The embedded temperature is null only when both of its columns are
                            // NULL. If just one is NULL, an entity is still built from whatever
                            // the cursor returns for that column.
                            if (_cursor.isNull(_cursorIndexOfTargetTemperatureValue) && _cursor.isNull(_cursorIndexOfTargetTemperatureUnit)) {
                                _tmpTargetTemperature = null;
                            } else {
                                final double _tmpValue;
                                _tmpValue = _cursor.getDouble(_cursorIndexOfTargetTemperatureValue);
                                final String _tmpUnit;
                                _tmpUnit = _cursor.getString(_cursorIndexOfTargetTemperatureUnit);
                                _tmpTargetTemperature = new TemperatureEntity(_tmpValue, _tmpUnit);
                            }
                            final BelroZoStatusEntity _tmpStatus;
                            _tmpStatus = new BelroZoStatusEntity(_tmpVin, _tmpEstimatedDateTimeToReachTargetTemperature, _tmpState, _tmpDuration, _tmpStartMode, _tmpHeatingErrors, _tmpCarCapturedTimestamp, _tmpTargetTemperature);
                            String _tmpKey_1;
                            // The vin is read again as the map key; it equals _tmpVin because the
                            // cursor has not moved since.
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
                            // Takes the list collected for this vin in the first pass, in whatever
                            // state loadTimersByVin left it.
                            ArrayList<BelroZoTimerEntity> _tmpTimersCollection = CollectionUtils.lookup(_tmpKey_1, _collectionTimersByVin);
                            final BelroZoWithTimersEntity _result;
                            _result = new BelroZoWithTimersEntity(_tmpStatus, _tmpTimersCollection);
                            _tmpResult = _result;
                        } else {
                            _tmpResult = null;
                        }
                        // Reached only when mapping finished without throwing. The finally blocks
                        // then run inner before outer, so the cursor is closed and statement.e()
                        // is called before __db.k().
                        __db.p();
                        return _tmpResult;
                    } finally {
                        _cursor.close();
                        this.statement.e();
                    }
                } finally {
                    __db.k();
                }
            }
            // Reads and maps rows step for step like kind 0, so any change to one branch has to be
            // copied to the other; only the cleanup differs.
            default: {
                final String columnHeatingErrors = "heating_errors";
                final String columnStartMode = "start_mode";
                final String columnDuration = "duration";
                final String columnEstimatedTime = "estimated_date_time_to_reach_target_temperature";
                k4.r_2 __db = this.dao.database;
                SubtitleDecoderFactory __converters = this.dao.timerCache;
                __db.c();
                try {
                    // the statement stays open here; finalize() releases it
                    Cursor _cursor = DBUtil.query(__db, statement, true);
                    try {
                        int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, columnVin);
                        int _cursorIndexOfEstimatedDateTimeToReachTargetTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, columnEstimatedTime);
                        int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, columnState);
                        int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, columnDuration);
                        int _cursorIndexOfStartMode = CursorUtil.getColumnIndexOrThrow(_cursor, columnStartMode);
                        int _cursorIndexOfHeatingErrors = CursorUtil.getColumnIndexOrThrow(_cursor, columnHeatingErrors);
                        int _cursorIndexOfCarCapturedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "car_captured_timestamp");
                        int _cursorIndexOfTargetTemperatureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "target_temperature_value");
                        int _cursorIndexOfTargetTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "target_temperature_unit");
                        androidx.collection.f_2<String, ArrayList<BelroZoTimerEntity>> _collectionTimersByVin = new androidx.collection.f_2<>(0);
                        while (_cursor.moveToNext()) {
                            String _tmpKey = _cursor.getString(_cursorIndexOfVin);
                            if (!_collectionTimersByVin.containsKey(_tmpKey)) {
                                _collectionTimersByVin.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // As in kind 0, timers are loaded for every vin seen before the first row
                        // is mapped.
                        dao.loadTimersByVin(_collectionTimersByVin);
                        final BelroZoWithTimersEntity _tmpResult;
                        if (_cursor.moveToFirst()) {
                            String _tmpVin;
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                            final OffsetDateTime _tmpEstimatedDateTimeToReachTargetTemperature;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfEstimatedDateTimeToReachTargetTemperature)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfEstimatedDateTimeToReachTargetTemperature);
                            }
                            _tmpEstimatedDateTimeToReachTargetTemperature = __converters.parseOffsetDateTime(_tmp);
                            final String _tmpState;
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                            final long _tmpDuration;
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                            final String _tmpStartMode;
                            _tmpStartMode = _cursor.getString(_cursorIndexOfStartMode);
                            final String _tmpHeatingErrors;
                            if (_cursor.isNull(_cursorIndexOfHeatingErrors)) {
                                _tmpHeatingErrors = null;
                            } else {
                                _tmpHeatingErrors = _cursor.getString(_cursorIndexOfHeatingErrors);
                            }
                            final OffsetDateTime _tmpCarCapturedTimestamp;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfCarCapturedTimestamp)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfCarCapturedTimestamp);
                            }
                            _tmpCarCapturedTimestamp = __converters.parseOffsetDateTime(_tmp_1);
                            final TemperatureEntity _tmpTargetTemperature;
                            // Same rule as kind 0: the temperature is null only when both columns
                            // are NULL.
                            if (_cursor.isNull(_cursorIndexOfTargetTemperatureValue) && _cursor.isNull(_cursorIndexOfTargetTemperatureUnit)) {
                                _tmpTargetTemperature = null;
                            } else {
                                final double _tmpValue;
                                _tmpValue = _cursor.getDouble(_cursorIndexOfTargetTemperatureValue);
                                final String _tmpUnit;
                                _tmpUnit = _cursor.getString(_cursorIndexOfTargetTemperatureUnit);
                                _tmpTargetTemperature = new TemperatureEntity(_tmpValue, _tmpUnit);
                            }
                            final BelroZoStatusEntity _tmpStatus;
                            _tmpStatus = new BelroZoStatusEntity(_tmpVin, _tmpEstimatedDateTimeToReachTargetTemperature, _tmpState, _tmpDuration, _tmpStartMode, _tmpHeatingErrors, _tmpCarCapturedTimestamp, _tmpTargetTemperature);
                            String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfVin);
                            ArrayList<BelroZoTimerEntity> _tmpTimersCollection = CollectionUtils.lookup(_tmpKey_1, _collectionTimersByVin);
                            final BelroZoWithTimersEntity _result;
                            _result = new BelroZoWithTimersEntity(_tmpStatus, _tmpTimersCollection);
                            _tmpResult = _result;
                        } else {
                            _tmpResult = null;
                        }
                        // Leaves the query object untouched on return. finalize() calls its e()
                        // only when kind is 1.
                        __db.p();
                        return _tmpResult;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Runs after the cursor is closed, matching the __db.c() made before the query
                    // in this branch.
                    __db.k();
                }
            }
        }
    }
}
