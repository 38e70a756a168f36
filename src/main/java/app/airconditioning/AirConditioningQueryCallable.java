/*
 * Runs a Room query inside a transaction and turns its first row into an
 * AirConditioningWithTimersEntity that pairs the air-conditioning status with a list of timers for
 * that row's vin. call first scans every row to collect the distinct vin values as keys of a map
 * of empty lists, hands that map to the dao's timer loader, then rewinds and builds the entity
 * from the first row only. The mode given at construction decides who releases the query: mode 0
 * releases it at the end of each call, every other mode leaves it held after call, and mode 1
 * releases it in finalize. An empty result set yields null.
 */
package app.airconditioning;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import app.collections.CollectionUtils;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.subtitle.SubtitleDecoderFactory;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AirConditioningQueryCallable implements Callable {
    /**
     * Branch selector for call and finalize: 0 takes the first branch of call, every other value
     * the default branch, and only 1 makes finalize release the query.
     */
    public final int mode;
    /**
     * Supplies the database, the converter used for timestamp parsing and the timer loader that
     * both branches of call use.
     */
    public final AirConditioningDao dao;
    /**
     * The result set must expose every column looked up in call, or the lookup throws before any
     * row is read.
     */
    public final RoomSQLiteQuery sqlQuery;

    /**
     * Only stores the three values; no query runs until call.
     */
    public AirConditioningQueryCallable(AirConditioningDao airConditioningTimerDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.mode = i;
        this.dao = airConditioningTimerDao;
        this.sqlQuery = roomSQLiteQuery;
    }

    // Mode 0 releases the query itself after each call; mode 1 releases it here.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Any mode other than 1 defers to Object.finalize; mode 1 releases the query and returns
        // without calling it.
        switch (this.mode) {
            case 1:
                this.sqlQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String string;
        TemperatureEntity temperatureEntity;
        switch (this.mode) {
            case 0:
                AirConditioningDao airConditioningTimerDao = this.dao;
                RoomDatabase roomDatabase = airConditioningTimerDao.database;
                SubtitleDecoderFactory subtitleDecoderFactory = airConditioningTimerDao.timerConverter;
                // The row scan, the timer load and the mapping all run inside this one
                // transaction, and nothing is marked successful unless every step finishes.
                roomDatabase.beginTransaction();
                try {
                    Cursor query = DBUtil.query(roomDatabase, this.sqlQuery, true);
                    try {
                        // Indices are looked up once before any row is read; if a column is
                        // missing the exception passes through the finally blocks, which close the
                        // cursor and end the transaction unmarked.
                        int iF = CursorUtil.getColumnIndexOrThrow(query, "vin");
                        int i4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                        int i5 = CursorUtil.getColumnIndexOrThrow(query, "window_heating_enabled");
                        int i6 = CursorUtil.getColumnIndexOrThrow(query, "target_temperature_at");
                        int i7 = CursorUtil.getColumnIndexOrThrow(query, "air_conditioning_without_external_power");
                        int i8 = CursorUtil.getColumnIndexOrThrow(query, "air_conditioning_at_unlock");
                        int i9 = CursorUtil.getColumnIndexOrThrow(query, "steering_wheel_position");
                        int i10 = CursorUtil.getColumnIndexOrThrow(query, "heater_source");
                        int i11 = CursorUtil.getColumnIndexOrThrow(query, "charger_connection_state");
                        int i12 = CursorUtil.getColumnIndexOrThrow(query, "air_conditioning_errors");
                        int i13 = CursorUtil.getColumnIndexOrThrow(query, "car_captured_timestamp");
                        int i14 = CursorUtil.getColumnIndexOrThrow(query, "target_temperature_value");
                        int i15 = CursorUtil.getColumnIndexOrThrow(query, "target_temperature_unit");
                        int i16 = CursorUtil.getColumnIndexOrThrow(query, "window_heating_front");
                        int i17 = CursorUtil.getColumnIndexOrThrow(query, "window_heating_rear");
                        int i18 = CursorUtil.getColumnIndexOrThrow(query, "seat_heating_front_left");
                        int i19 = CursorUtil.getColumnIndexOrThrow(query, "seat_heating_front_right");
                        int i20 = CursorUtil.getColumnIndexOrThrow(query, "seat_heating_rear_left");
                        int i21 = CursorUtil.getColumnIndexOrThrow(query, "seat_heating_rear_right");
                        int i22 = CursorUtil.getColumnIndexOrThrow(query, "air_conditioning_running_request_value");
                        int i23 = CursorUtil.getColumnIndexOrThrow(query, "air_conditioning_running_request_target_temperature_value");
                        int i24 = CursorUtil.getColumnIndexOrThrow(query, "air_conditioning_running_request_target_temperature_unit");
                        // Keyed by vin with one empty list per distinct value, so duplicate vins
                        // share a single list; rows with vins A, A, B leave two keys.
                        ArrayMap mapOfColumns = new ArrayMap(0);
                        while (query.moveToNext()) {
                            String string2 = query.getString(iF);
                            if (!mapOfColumns.containsKey(string2)) {
                                mapOfColumns.put(string2, new ArrayList());
                            }
                        }
                        // The scan left the cursor past the last row, so it is moved back before
                        // moveToFirst reads the first row again.
                        query.moveToPosition(-1);
                        // The map goes to the dao before any entity is built; the list looked up
                        // for the first row below is whatever this map holds after the call.
                        airConditioningTimerDao.loadTimersByVin(mapOfColumns);
                        // Stays null when the cursor has no rows, and is then the value call
                        // returns.
                        AirConditioningWithTimersEntity airConditioningWithTimersEntity = null;
                        // Only the first row becomes an entity; later rows matter only for the vin
                        // scan above.
                        if (query.moveToFirst()) {
                            String string3 = query.getString(iF);
                            String string4 = query.getString(i4);
                            // Nullable integer flags become Boolean: a null column stays null, 0
                            // becomes false and any other value true, so a stored 2 gives true.
                            Integer numValueOf = query.isNull(i5) ? null : Integer.valueOf(query.getInt(i5));
                            Boolean bool = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                            string = query.isNull(i6) ? null : query.getString(i6);
                            // Throws NullPointerException if the dao's converter is null; the
                            // parsing itself is a static call.
                            subtitleDecoderFactory.getClass();
                            OffsetDateTime offsetDateTime = SubtitleDecoderFactory.parseOffsetDateTime(string);
                            Integer numValueOf2 = query.isNull(i7) ? null : Integer.valueOf(query.getInt(i7));
                            Boolean bool2 = numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0);
                            Integer numValueOf3 = query.isNull(i8) ? null : Integer.valueOf(query.getInt(i8));
                            Boolean bool3 = numValueOf3 == null ? null : Boolean.valueOf(numValueOf3.intValue() != 0);
                            String string5 = query.getString(i9);
                            String string6 = query.getString(i10);
                            String string7 = query.isNull(i11) ? null : query.getString(i11);
                            String string8 = query.getString(i12);
                            OffsetDateTime offsetDateTime2 = SubtitleDecoderFactory.parseOffsetDateTime(query.isNull(i13) ? null : query.getString(i13));
                            // The target temperature is left null only when both value and unit
                            // are null; if just one of them is null an entity is still built from
                            // what the cursor returns for that column.
                            if (query.isNull(i14) && query.isNull(i15)) {
                                temperatureEntity = null;
                            } else {
                                double d = query.getDouble(i14);
                                String string9 = query.getString(i15);
                                temperatureEntity = new TemperatureEntity(d, string9);
                            }
                            // Window heating is always built, even when both of its columns are
                            // null.
                            WindowHeatingEntity windowHeatingEntity = new WindowHeatingEntity(query.getString(i16), query.getString(i17));
                            Integer numValueOf4 = query.isNull(i18) ? null : Integer.valueOf(query.getInt(i18));
                            Boolean seatFrontLeft = numValueOf4 == null ? null : Boolean.valueOf(numValueOf4.intValue() != 0);
                            Integer numValueOf5 = query.isNull(i19) ? null : Integer.valueOf(query.getInt(i19));
                            Boolean seatFrontRight = numValueOf5 == null ? null : Boolean.valueOf(numValueOf5.intValue() != 0);
                            Integer numValueOf6 = query.isNull(i20) ? null : Integer.valueOf(query.getInt(i20));
                            Boolean seatRearLeft = numValueOf6 == null ? null : Boolean.valueOf(numValueOf6.intValue() != 0);
                            Integer numValueOf7 = query.isNull(i21) ? null : Integer.valueOf(query.getInt(i21));
                            Boolean seatRearRight = numValueOf7 == null ? null : Boolean.valueOf(numValueOf7.intValue() != 0);
                            // Each seat flag is decoded like the flags above, and the seat entity
                            // exists even when all four are null.
                            SeatHeatingEntity seatHeatingEntity = new SeatHeatingEntity(seatFrontLeft, seatFrontRight, seatRearLeft, seatRearRight);
                            // Two levels of null handling: no running request when all three
                            // columns are null, and a request with a null temperature when its
                            // value is present but both temperature columns are null.
                            RunningRequestEntity runningRequestEntity = (query.isNull(i22) && query.isNull(i23) && query.isNull(i24)) ? null : new RunningRequestEntity(query.getString(i22), (query.isNull(i23) && query.isNull(i24)) ? null : new TemperatureEntity(query.getDouble(i23), query.getString(i24)));
                            AirConditioningStatusEntity airConditioningStatusEntity = new AirConditioningStatusEntity(string3, string4, bool, offsetDateTime, bool2, bool3, string5, string6, string7, string8, offsetDateTime2, temperatureEntity, windowHeatingEntity, seatHeatingEntity, runningRequestEntity);
                            // Reads the first row's vin again and looks it up in the timer map;
                            // the result is cast to ArrayList.
                            ArrayList orEmpty = (ArrayList) CollectionUtils.getOrEmpty(query.getString(iF), mapOfColumns);
                            airConditioningWithTimersEntity = new AirConditioningWithTimersEntity(airConditioningStatusEntity, orEmpty);
                        }
                        // Reached only after the entity is fully built, so an exception while
                        // reading leaves the transaction unmarked when endTransaction runs.
                        roomDatabase.setTransactionSuccessful();
                        return airConditioningWithTimersEntity;
                    } finally {
                        query.close();
                        // In mode 0 the query is released together with the cursor, so it is not
                        // held past a single call.
                        this.sqlQuery.release();
                    }
                } finally {
                    // Runs after the cursor is closed and commits only if setTransactionSuccessful
                    // was reached.
                    roomDatabase.endTransaction();
                }
            // Every non-zero mode lands here: the same mapping as mode 0, but the query stays held
            // after the call so it can be run again, with release left to finalize in mode 1.
            default:
                AirConditioningDao airConditioningTimerDao2 = this.dao;
                RoomDatabase roomDatabase2 = airConditioningTimerDao2.database;
                SubtitleDecoderFactory subtitleDecoderFactory2 = airConditioningTimerDao2.timerConverter;
                roomDatabase2.beginTransaction();
                try {
                    Cursor query2 = DBUtil.query(roomDatabase2, this.sqlQuery, true);
                    try {
                        int iF2 = CursorUtil.getColumnIndexOrThrow(query2, "vin");
                        int i25 = CursorUtil.getColumnIndexOrThrow(query2, "state");
                        int i26 = CursorUtil.getColumnIndexOrThrow(query2, "window_heating_enabled");
                        int i27 = CursorUtil.getColumnIndexOrThrow(query2, "target_temperature_at");
                        int i28 = CursorUtil.getColumnIndexOrThrow(query2, "air_conditioning_without_external_power");
                        int i29 = CursorUtil.getColumnIndexOrThrow(query2, "air_conditioning_at_unlock");
                        int i30 = CursorUtil.getColumnIndexOrThrow(query2, "steering_wheel_position");
                        int i31 = CursorUtil.getColumnIndexOrThrow(query2, "heater_source");
                        int i32 = CursorUtil.getColumnIndexOrThrow(query2, "charger_connection_state");
                        int i33 = CursorUtil.getColumnIndexOrThrow(query2, "air_conditioning_errors");
                        int i34 = CursorUtil.getColumnIndexOrThrow(query2, "car_captured_timestamp");
                        int i35 = CursorUtil.getColumnIndexOrThrow(query2, "target_temperature_value");
                        int i36 = CursorUtil.getColumnIndexOrThrow(query2, "target_temperature_unit");
                        int i37 = CursorUtil.getColumnIndexOrThrow(query2, "window_heating_front");
                        int i38 = CursorUtil.getColumnIndexOrThrow(query2, "window_heating_rear");
                        int i39 = CursorUtil.getColumnIndexOrThrow(query2, "seat_heating_front_left");
                        int i40 = CursorUtil.getColumnIndexOrThrow(query2, "seat_heating_front_right");
                        int i41 = CursorUtil.getColumnIndexOrThrow(query2, "seat_heating_rear_left");
                        int i42 = CursorUtil.getColumnIndexOrThrow(query2, "seat_heating_rear_right");
                        int i43 = CursorUtil.getColumnIndexOrThrow(query2, "air_conditioning_running_request_value");
                        int i44 = CursorUtil.getColumnIndexOrThrow(query2, "air_conditioning_running_request_target_temperature_value");
                        int i45 = CursorUtil.getColumnIndexOrThrow(query2, "air_conditioning_running_request_target_temperature_unit");
                        // Same vin scan as the first branch: one empty list per distinct vin
                        // before the timer load.
                        ArrayMap mapOfColumns2 = new ArrayMap(0);
                        while (query2.moveToNext()) {
                            String string10 = query2.getString(iF2);
                            if (!mapOfColumns2.containsKey(string10)) {
                                mapOfColumns2.put(string10, new ArrayList());
                            }
                        }
                        query2.moveToPosition(-1);
                        airConditioningTimerDao2.loadTimersByVin(mapOfColumns2);
                        AirConditioningWithTimersEntity airConditioningWithTimersEntity2 = null;
                        if (query2.moveToFirst()) {
                            String string11 = query2.getString(iF2);
                            String string12 = query2.getString(i25);
                            Integer numValueOf8 = query2.isNull(i26) ? null : Integer.valueOf(query2.getInt(i26));
                            Boolean bool6 = numValueOf8 == null ? null : Boolean.valueOf(numValueOf8.intValue() != 0);
                            // Here the timestamp text gets its own local, and the shared string
                            // local carries the temperature unit further down.
                            String string13 = query2.isNull(i27) ? null : query2.getString(i27);
                            subtitleDecoderFactory2.getClass();
                            OffsetDateTime offsetDateTime3 = SubtitleDecoderFactory.parseOffsetDateTime(string13);
                            Integer numValueOf9 = query2.isNull(i28) ? null : Integer.valueOf(query2.getInt(i28));
                            Boolean bool7 = numValueOf9 == null ? null : Boolean.valueOf(numValueOf9.intValue() != 0);
                            Integer numValueOf10 = query2.isNull(i29) ? null : Integer.valueOf(query2.getInt(i29));
                            Boolean bool8 = numValueOf10 == null ? null : Boolean.valueOf(numValueOf10.intValue() != 0);
                            String string14 = query2.getString(i30);
                            String string15 = query2.getString(i31);
                            String string16 = query2.isNull(i32) ? null : query2.getString(i32);
                            String string17 = query2.getString(i33);
                            OffsetDateTime offsetDateTime4 = SubtitleDecoderFactory.parseOffsetDateTime(query2.isNull(i34) ? null : query2.getString(i34));
                            // Same rule as the first branch: the temperature is null only when
                            // both value and unit columns are null.
                            if (query2.isNull(i35) && query2.isNull(i36)) {
                                temperatureEntity = null;
                            } else {
                                double d2 = query2.getDouble(i35);
                                string = query2.getString(i36);
                                temperatureEntity = new TemperatureEntity(d2, string);
                            }
                            WindowHeatingEntity windowHeatingEntity2 = new WindowHeatingEntity(query2.getString(i37), query2.getString(i38));
                            Integer numValueOf11 = query2.isNull(i39) ? null : Integer.valueOf(query2.getInt(i39));
                            Boolean seatFrontLeft2 = numValueOf11 == null ? null : Boolean.valueOf(numValueOf11.intValue() != 0);
                            Integer numValueOf12 = query2.isNull(i40) ? null : Integer.valueOf(query2.getInt(i40));
                            Boolean seatFrontRight2 = numValueOf12 == null ? null : Boolean.valueOf(numValueOf12.intValue() != 0);
                            Integer numValueOf13 = query2.isNull(i41) ? null : Integer.valueOf(query2.getInt(i41));
                            Boolean seatRearLeft2 = numValueOf13 == null ? null : Boolean.valueOf(numValueOf13.intValue() != 0);
                            Integer numValueOf14 = query2.isNull(i42) ? null : Integer.valueOf(query2.getInt(i42));
                            Boolean seatRearRight2 = numValueOf14 == null ? null : Boolean.valueOf(numValueOf14.intValue() != 0);
                            SeatHeatingEntity seatHeatingEntity2 = new SeatHeatingEntity(seatFrontLeft2, seatFrontRight2, seatRearLeft2, seatRearRight2);
                            // Same two-level null handling for the running request and its
                            // temperature as in the first branch.
                            RunningRequestEntity runningRequestEntity2 = (query2.isNull(i43) && query2.isNull(i44) && query2.isNull(i45)) ? null : new RunningRequestEntity(query2.getString(i43), (query2.isNull(i44) && query2.isNull(i45)) ? null : new TemperatureEntity(query2.getDouble(i44), query2.getString(i45)));
                            AirConditioningStatusEntity airConditioningStatusEntity2 = new AirConditioningStatusEntity(string11, string12, bool6, offsetDateTime3, bool7, bool8, string14, string15, string16, string17, offsetDateTime4, temperatureEntity, windowHeatingEntity2, seatHeatingEntity2, runningRequestEntity2);
                            ArrayList orEmpty2 = (ArrayList) CollectionUtils.getOrEmpty(query2.getString(iF2), mapOfColumns2);
                            airConditioningWithTimersEntity2 = new AirConditioningWithTimersEntity(airConditioningStatusEntity2, orEmpty2);
                        }
                        roomDatabase2.setTransactionSuccessful();
                        return airConditioningWithTimersEntity2;
                    } finally {
                        // Only the cursor is closed; the query is kept for further calls.
                        query2.close();
                    }
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
