/*
 * Runs one database or detector operation chosen by kind, using the owner object and the single
 * arg it was built with. It returns Unit, an inserted id, one entity (or null) or a list. Write
 * kinds wrap an adapter call between database.c() and database.k() and reach p() only when that
 * call returns. Delete kinds also acquire a statement, bind arg as its first parameter and release
 * it in an outer finally. Read kinds run a RoomSQLiteQuery through CursorQueries.query, map
 * columns by name into entities and close the cursor in a finally. Callers must pair each kind
 * with the owner and arg types that its case casts to.
 */
package app.vehicle7;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.phrase.PhraseHelper;
import app.lanrotix.RecentPlaceEntity;
import app.lanrotix.LanroTixDaoImpl;
import app.render.db.CompositeRenderDao;
import app.render.db.CompositeRenderEntity;
import app.render.db.CompositeRenderLayerDao;
import app.render.db.CompositeRenderLayerEntity;
import app.render.db.CompositeRenderModificationsEntity;
import app.render.db.CompositeRenderWithLayersEntity;
import app.maptiles.MapTileDaos;
import app.maptiles.MapTileTypeEntity;
import app.airconditioning.AirConditioningDao;
import app.airconditioning.AirConditioningDaos;
import app.airconditioning.AirConditioningStatusEntity;
import app.airconditioning.AirConditioningTimerEntity;
import app.charging8.ChargingDaos;
import app.charging8.ChargingEntity;
import app.charging8.QuadaRiaChargingTimeEntity;
import app.charging8.QuadaRiaDaos;
import app.charging8.QuadaRiaEntity;
import app.charging8.QuadaRiaSettings;
import app.charging8.QuadaRiaTimerEntity;
import app.charging8.ChargingProfilesEntity;
import app.charging8.ChargingSettingsDaos;
import app.charging8.ChargingTimerQueries;
import app.flow12.VehicleBackupDatabase;
import app.flow12.VehicleBackupsNoticeEntity;
import app.commission.query.CheckPointDao;
import app.commission.query.CheckpointRepository;
import app.commission.query.OrderedVehicleEntity;
import app.statement.Reader;
import kotlin.Unit;

import app.screens2.ListHeaderState;
import app.screens2.ListHeaderDefaults;
import app.screens2.ListHeaderConstants;
import app.screens2.ListHeaderInit;

import app.ui10.CursorQueries;

import app.detector.DetectorTask;
import app.detector.DetectorRunner;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * All three fields are final and call() never reassigns them. Because of the per-branch casts, a
 * task only works when owner and arg match its kind; a mismatch fails with ClassCastException at
 * the cast inside call().
 */
public final class DaoTask implements Callable {

    /**
     * Selects the branch in both call() and finalize(). Values 0 to 27 have their own cases; every
     * other value, including negatives, falls to the default layer insert.
     */
    public final int kind;
    /**
     * The DAO or runner whose db, adapters, statements or executor the chosen branch uses. Its
     * declared type is Object, so the expected class is fixed only by the cast in each case.
     */
    public final Object owner;
    /**
     * Per-kind input: an entity, an entity array or List, a String bound as a delete parameter, a
     * RoomSQLiteQuery, or a DetectorTask for kind 21.
     */
    public final Object arg;

    /**
     * No validation happens here; an unknown kind or a wrong owner only surfaces when call() runs.
     */
    public DaoTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() throws Exception {
        // Shared result for every branch that has nothing to return. Only kinds 4, 8, 10, 11, 12,
        // 18, 20, 21, 26 and 27 return something else.
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            // The List cast sits inside the try, after c(). A wrong arg type therefore throws
            // after c() and still reaches k() without passing p(); every write case below has this
            // ordering.
            case 0: {
                final CommissionSpec owner = (CommissionSpec) this.owner;
                final RoomDatabase database = owner.db;
                database.c();
                try {
                    owner.insertAdapter.v((Iterable) (List) arg);
                    database.p();
                    return unit;
                } finally {
                    // k() runs on success and failure alike, so the c() above is always followed
                    // by exactly one k().
                    database.k();
                }
            }
            // Delete pattern shared with kinds 14, 16, 22 and 24. The statement is acquired and
            // arg bound to parameter 1 before c(). The nested finally blocks then run k() first
            // and release() second, however executeUpdateDelete ends.
            case 1: {
                final VehicleDetailDao owner2 = (VehicleDetailDao) owner;
                final String s = (String) arg;
                // The statement object comes from get__updateAdapterOfPartnerContactEntity and is
                // used here only through acquire() and release().
                final belrozo.DeleteQuery deleteStatement = owner2.get__updateAdapterOfPartnerContactEntity();
                final RoomDatabase database = owner2.getDatabase();
                final SupportSQLiteStatement acquire = deleteStatement.acquire();
                acquire.bindString(1, s);
                try {
                    database.c();
                    try {
                        // The row count returned by executeUpdateDelete is discarded, so callers
                        // get Unit whether zero or many rows matched.
                        acquire.executeUpdateDelete();
                        database.p();
                        return unit;
                    } finally {
                        database.k();
                    }
                } finally {
                    // Release sits in the outer finally, so the acquired statement goes back to
                    // deleteStatement even when the update or k() throws.
                    deleteStatement.release(acquire);
                }
            }
            // Same write pattern as kind 0, except that arg is an AppSettings array passed to x()
            // instead of a List passed to v().
            case 2: {
                final ChargeStatements owner3 = (ChargeStatements) owner;
                final AppSettings[] array = (AppSettings[]) arg;
                final RoomDatabase database = owner3.db;
                database.c();
                try {
                    owner3.insertAdapter.x(array);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Single-entity insert through w(). Kinds 5, 6, 7, 9, 13, 15, 17 and 19 and the
            // default case follow the same shape with their own owner and entity types.
            case 3: {
                final MapTileDaos owner4 = (MapTileDaos) owner;
                final MapTileTypeEntity mapTileTypeEntity = (MapTileTypeEntity) arg;
                final RoomDatabase database = owner4.db;
                database.c();
                try {
                    owner4.insertAdapter.w(mapTileTypeEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Reads only the first row. When moveToFirst() is false the result is empty and null
            // is returned; any extra rows are ignored. This branch closes the cursor but leaves
            // the e() call on the query to finalize(), unlike kinds 8, 10, 12 and 26.
            case 4: {
                final RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) arg;
                final RoomDatabase database = ((MapTileDaos) owner).db;
                final Cursor query = CursorQueries.query(database, roomSQLiteQuery, false);
                try {
                    // getColumnIndexOrThrow fails before any row is read if the result lacks an id
                    // or type column, and the finally still closes the cursor.
                    final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    if (query.moveToFirst()) {
                        // id is read as an int and type as a String, with no isNull check on
                        // either.
                        return new MapTileTypeEntity(query.getInt(columnIndex), query.getString(columnIndex2));
                    }
                    return null;
                } finally {
                    query.close();
                }
            }
            // Inserts the status entity through w(); arg must be an AirConditioningStatusEntity or
            // the cast throws after c() and the finally still runs k().
            case 5: {
                final AirConditioningDao owner5 = (AirConditioningDao) owner;
                final AirConditioningStatusEntity airConditioningStatusEntity = (AirConditioningStatusEntity) arg;
                final RoomDatabase database = owner5.db;
                database.c();
                try {
                    owner5.insertAdapter.w(airConditioningStatusEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Same single insert shape, but owner is AirConditioningDaos and the entity is a
            // timer.
            case 6: {
                final AirConditioningDaos owner6 = (AirConditioningDaos) owner;
                final AirConditioningTimerEntity airConditioningTimerEntity = (AirConditioningTimerEntity) arg;
                final RoomDatabase database = owner6.db;
                database.c();
                try {
                    owner6.insertAdapter.w(airConditioningTimerEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Same single insert shape for a ChargingEntity on ChargingDaos.
            case 7: {
                final ChargingDaos owner7 = (ChargingDaos) owner;
                final ChargingEntity chargingEntity = (ChargingEntity) arg;
                final RoomDatabase database = owner7.db;
                database.c();
                try {
                    owner7.insertAdapter.w(chargingEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Maps every row into a QuadaRiaChargingTimeEntity. The list is presized from
            // getCount() and filled in cursor order.
            case 8: {
                final QuadaRiaDaos owner8 = (QuadaRiaDaos) owner;
                final RoomDatabase database = owner8.db;
                final PhraseHelper phraseHelper = owner8.phraseHelper;
                final RoomSQLiteQuery roomSQLiteQuery2 = (RoomSQLiteQuery) arg;
                final Cursor query2 = CursorQueries.query(database, roomSQLiteQuery2, false);
                try {
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query2, "profile_id");
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query2, "enabled");
                    final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query2, "start_time");
                    final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query2, "end_time");
                    final ArrayList list = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        final long long1 = query2.getLong(columnIndex3);
                        final long long2 = query2.getLong(columnIndex4);
                        // Any non-zero enabled value counts as true, so 1 and 2 both give true and
                        // only 0 gives false.
                        final boolean enabled = query2.getInt(columnIndex5) != 0;
                        // A NULL start_time is passed to parseLocalTime as null rather than
                        // skipped. The null check below then decides whether the row is accepted.
                        final String s2 = query2.isNull(columnIndex6) ? null : query2.getString(columnIndex6);
                        // getClass() is called only so that a null phraseHelper throws
                        // NullPointerException here. parseLocalTime itself is static and does not
                        // use the instance.
                        phraseHelper.getClass();
                        final LocalTime parseLocalTime = PhraseHelper.parseLocalTime(s2);
                        // A null time aborts the whole read. The IllegalStateException leaves the
                        // loop and rows already built are dropped, while the finally still closes
                        // the cursor and calls e().
                        if (parseLocalTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.".toString());
                        }
                        // end_time goes through the same inline null handling, so either time
                        // being null rejects the read.
                        final LocalTime parseLocalTime2 = PhraseHelper.parseLocalTime(query2.isNull(columnIndex7) ? null : query2.getString(columnIndex7));
                        if (parseLocalTime2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.".toString());
                        }
                        list.add(new QuadaRiaChargingTimeEntity(long1, long2, enabled, parseLocalTime, parseLocalTime2));
                    }
                    return list;
                } finally {
                    query2.close();
                    // e() on the query runs after the cursor is closed, on both the success and
                    // the failure path.
                    roomSQLiteQuery2.e();
                }
            }
            // Single insert of a charging-time entity through the same QuadaRiaDaos that kind 8
            // reads from.
            case 9: {
                final QuadaRiaDaos owner9 = (QuadaRiaDaos) owner;
                final QuadaRiaChargingTimeEntity quadaRiaChargingTimeEntity = (QuadaRiaChargingTimeEntity) arg;
                final RoomDatabase database = owner9.db;
                database.c();
                try {
                    owner9.insertAdapter.w(quadaRiaChargingTimeEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Maps each row into a QuadaRiaEntity whose nested QuadaRiaSettings keeps every
            // settings column nullable.
            case 10: {
                final ChargingSettingsDaos owner10 = (ChargingSettingsDaos) owner;
                final RoomSQLiteQuery roomSQLiteQuery3 = (RoomSQLiteQuery) arg;
                final RoomDatabase database = owner10.db;
                final Cursor query3 = CursorQueries.query(database, roomSQLiteQuery3, false);
                try {
                    final int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    final int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query3, "profile_id");
                    final int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query3, "vin");
                    final int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    final int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query3, "settings_min_battery_charged_state");
                    final int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query3, "settings_target_charged_state");
                    final int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query3, "settings_reduced_current_active");
                    final int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query3, "settings_cable_lock_active");
                    final ArrayList list2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        final long long3 = query3.getLong(columnIndex8);
                        final long long4 = query3.getLong(columnIndex9);
                        // vin and name are read with getString and no isNull check, unlike the
                        // four settings columns that follow.
                        final String string = query3.getString(columnIndex10);
                        final String string2 = query3.getString(columnIndex11);
                        Integer value;
                        // NULL stays null rather than becoming 0, so a missing value differs from
                        // a stored zero. For example, settings_min_battery_charged_state NULL and
                        // settings_target_charged_state 80 give settings (null, 80, …).
                        if (query3.isNull(columnIndex12)) {
                            value = null;
                        } else {
                            value = query3.getInt(columnIndex12);
                        }
                        Integer value2;
                        if (query3.isNull(columnIndex13)) {
                            value2 = null;
                        } else {
                            value2 = query3.getInt(columnIndex13);
                        }
                        Number value3;
                        if (query3.isNull(columnIndex14)) {
                            value3 = null;
                        } else {
                            value3 = query3.getInt(columnIndex14);
                        }
                        // Three-state flag: NULL gives null, 0 gives false and any other integer
                        // gives true. settings_cable_lock_active below is converted the same way
                        // in two steps.
                        final Boolean reducedCurrentActive = value3 != null ? Boolean.valueOf(value3.intValue() != 0) : null;
                        Number value4;
                        if (query3.isNull(columnIndex15)) {
                            value4 = null;
                        } else {
                            value4 = query3.getInt(columnIndex15);
                        }
                        Boolean value5;
                        if (value4 != null) {
                            value5 = value4.intValue() != 0;
                        } else {
                            value5 = null;
                        }
                        final QuadaRiaSettings settings = new QuadaRiaSettings(value, value2, reducedCurrentActive, value5);
                        list2.add(new QuadaRiaEntity(long3, long4, string, string2, settings));
                    }
                    return list2;
                } finally {
                    query3.close();
                    roomSQLiteQuery3.e();
                }
            }
            // An insert that returns the long from y() as the task result instead of Unit;
            // returning it from an Object method boxes it to Long. Kind 27 does the same for
            // CompositeRenderEntity.
            case 11: {
                final ChargingSettingsDaos owner11 = (ChargingSettingsDaos) owner;
                final QuadaRiaEntity quadaRiaEntity = (QuadaRiaEntity) arg;
                final RoomDatabase database = owner11.db;
                database.c();
                try {
                    final long insertAndReturnId = owner11.insertAdapter.y(quadaRiaEntity);
                    database.p();
                    return insertAndReturnId;
                } finally {
                    database.k();
                }
            }
            // Same per-row timer mapping as kind 8, but with a single time column plus type and
            // days strings, which are read without null checks.
            case 12: {
                final ChargingTimerQueries owner12 = (ChargingTimerQueries) owner;
                final RoomDatabase database = owner12.db;
                final RoomSQLiteQuery roomSQLiteQuery4 = (RoomSQLiteQuery) arg;
                final Cursor query4 = CursorQueries.query(database, roomSQLiteQuery4, false);
                try {
                    final int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    final int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query4, "profile_id");
                    final int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query4, "enabled");
                    final int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query4, "time");
                    final int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query4, "type");
                    final int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query4, "days");
                    final ArrayList list3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        final long long5 = query4.getLong(columnIndex16);
                        final long long6 = query4.getLong(columnIndex17);
                        final boolean enabled = query4.getInt(columnIndex18) != 0;
                        final String string3 = query4.isNull(columnIndex19) ? null : query4.getString(columnIndex19);
                        // Same null-check idiom as kind 8, here on owner12.phraseHelper.
                        owner12.phraseHelper.getClass();
                        final LocalTime parseLocalTime3 = PhraseHelper.parseLocalTime(string3);
                        // A null time rejects the whole list through IllegalStateException; rows
                        // already built are discarded, and the finally still closes the cursor and
                        // calls e().
                        if (parseLocalTime3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.".toString());
                        }
                        final QuadaRiaTimerEntity quadaRiaTimer = new QuadaRiaTimerEntity(long5, long6, enabled, parseLocalTime3, query4.getString(columnIndex20), query4.getString(columnIndex21));
                        list3.add(quadaRiaTimer);
                    }
                    return list3;
                } finally {
                    query4.close();
                    roomSQLiteQuery4.e();
                }
            }
            // Single insert of one timer entity through ChargingTimerQueries' insertAdapter.
            case 13: {
                final ChargingTimerQueries owner13 = (ChargingTimerQueries) owner;
                final QuadaRiaTimerEntity quadaRiaTimer2 = (QuadaRiaTimerEntity) arg;
                final RoomDatabase database = owner13.db;
                database.c();
                try {
                    owner13.insertAdapter.w(quadaRiaTimer2);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Same delete pattern as kind 1, using ChargingTimerQueries' deleteStatement with arg
            // bound as parameter 1.
            case 14: {
                final ChargingTimerQueries owner14 = (ChargingTimerQueries) owner;
                final String s3 = (String) arg;
                final Reader deleteStatement = owner14.deleteStatement;
                final RoomDatabase database = owner14.db;
                final SupportSQLiteStatement acquire2 = deleteStatement.acquire();
                acquire2.bindString(1, s3);
                try {
                    database.c();
                    try {
                        acquire2.executeUpdateDelete();
                        database.p();
                        return unit;
                    } finally {
                        database.k();
                    }
                } finally {
                    deleteStatement.release(acquire2);
                }
            }
            // Inserts a ChargingProfilesEntity through the same ChargingTimerQueries insertAdapter
            // that kind 13 uses for timers.
            case 15: {
                final ChargingTimerQueries owner15 = (ChargingTimerQueries) owner;
                final ChargingProfilesEntity chargingTimerEntity = (ChargingProfilesEntity) arg;
                final RoomDatabase database = owner15.db;
                database.c();
                try {
                    owner15.insertAdapter.w(chargingTimerEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Same delete pattern as kind 1, on VehicleBackupDatabase's deleteStatement.
            case 16: {
                final VehicleBackupDatabase owner16 = (VehicleBackupDatabase) owner;
                final String s4 = (String) arg;
                final Reader deleteStatement = owner16.deleteStatement;
                final RoomDatabase database = owner16.db;
                final SupportSQLiteStatement acquire3 = deleteStatement.acquire();
                acquire3.bindString(1, s4);
                try {
                    database.c();
                    try {
                        acquire3.executeUpdateDelete();
                        database.p();
                        return unit;
                    } finally {
                        database.k();
                    }
                } finally {
                    deleteStatement.release(acquire3);
                }
            }
            // Single insert of a backups notice entity through VehicleBackupDatabase's adapter.
            case 17: {
                final VehicleBackupDatabase owner17 = (VehicleBackupDatabase) owner;
                final VehicleBackupsNoticeEntity vehicleBackupsNoticeEntity = (VehicleBackupsNoticeEntity) arg;
                final RoomDatabase database = owner17.db;
                database.c();
                try {
                    owner17.insertAdapter.w(vehicleBackupsNoticeEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Unlike kind 4, this single-row read runs between c() and k(). p() is reached only
            // after the vin has been read, and the cursor closes in the inner finally before k()
            // runs. e() on the query is left to finalize().
            case 18: {
                final RoomSQLiteQuery roomSQLiteQuery5 = (RoomSQLiteQuery) arg;
                final RoomDatabase database = ((VehicleBackupDatabase) owner).db;
                database.c();
                try {
                    final Cursor query5 = CursorQueries.query(database, roomSQLiteQuery5, false);
                    try {
                        final int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query5, "vin");
                        VehicleBackupsNoticeEntity vehicleBackupsNoticeEntity2;
                        // An empty result yields null; otherwise only the first row's vin is used.
                        if (query5.moveToFirst()) {
                            vehicleBackupsNoticeEntity2 = new VehicleBackupsNoticeEntity(query5.getString(columnIndex22));
                        } else {
                            vehicleBackupsNoticeEntity2 = null;
                        }
                        database.p();
                        return vehicleBackupsNoticeEntity2;
                    } finally {
                        query5.close();
                    }
                } finally {
                    database.k();
                }
            }
            // Single insert of a RecentPlaceEntity through LanroTixDaoImpl's adapter.
            case 19: {
                final LanroTixDaoImpl owner18 = (LanroTixDaoImpl) owner;
                final RecentPlaceEntity recentPlaceEntity = (RecentPlaceEntity) arg;
                final RoomDatabase database = owner18.db;
                database.c();
                try {
                    owner18.insertAdapter.w(recentPlaceEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Reads every row into a RecentPlaceEntity. The constructor takes the values in a
            // different order from the columns: timestamp as a long first, then the id and
            // description strings.
            case 20: {
                final RoomSQLiteQuery roomSQLiteQuery6 = (RoomSQLiteQuery) arg;
                final RoomDatabase database = ((LanroTixDaoImpl) owner).db;
                final Cursor query6 = CursorQueries.query(database, roomSQLiteQuery6, false);
                try {
                    final int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query6, "id");
                    final int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query6, "description");
                    final int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query6, "timestamp");
                    final ArrayList list4 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        final String string4 = query6.getString(columnIndex23);
                        final String string5 = query6.getString(columnIndex24);
                        final long long7 = query6.getLong(columnIndex25);
                        final RecentPlaceEntity entity = new RecentPlaceEntity(long7, string4, string5);
                        list4.add(entity);
                    }
                    return list4;
                } finally {
                    // Only the cursor is closed here; for this kind, e() on the query is called
                    // from finalize().
                    query6.close();
                }
            }
            // Not a database branch: arg is the DetectorTask, owner is the DetectorRunner, and the
            // result is whatever executor.run returns.
            case 21: {
                final DetectorTask detectorTask = (DetectorTask) arg;
                final DetectorRunner detectorRunner = (DetectorRunner) owner;
                // getClass() serves only to throw NullPointerException early when the runner is
                // null.
                detectorRunner.getClass();
                final HashMap instances = ListHeaderState.instances;
                ListHeaderInit.init();
                final int headerValue = ListHeaderConstants.value;
                ListHeaderInit.init();
                ListHeaderState listHeaderState;
                if (!Boolean.parseBoolean("")) {
                    listHeaderState = ListHeaderDefaults.DEFAULT;
                } else {
                    // On this path one ListHeaderState per key is created lazily in the shared
                    // instances map and reused on later runs.
                    final HashMap instances2 = ListHeaderState.instances;
                    if (instances2.get("detectorTaskWithResource#run") == null) {
                        instances2.put("detectorTaskWithResource#run", new ListHeaderState("detectorTaskWithResource#run"));
                    }
                    listHeaderState = (ListHeaderState) instances2.get("detectorTaskWithResource#run");
                }
                // acquire() is paired with exactly one close(): after run returns on the success
                // path, or in the catch before the original exception is rethrown.
                listHeaderState.acquire();
                final Object run;
                try {
                    run = detectorRunner.executor.run(detectorTask);
                } catch (Throwable e) {
                    try {
                        // A failure in close() must not replace the task's exception; it is
                        // attached to e as suppressed and e is rethrown.
                        listHeaderState.close();
                    } catch (Throwable closeError) {
                        final Object[] suppressedArgs = {closeError};
                        // addSuppressed is looked up reflectively
                        try {
                            final Class[] parameterTypes = {Throwable.class};
                            // If the lookup or the invoke fails, that exception is ignored and
                            // only the close error is lost; e still propagates.
                            Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(e, suppressedArgs);
                        } catch (Exception ignored) {
                        }
                    }
                    throw e;
                }
                // On the success path close() may itself throw, in which case the result of run is
                // lost and the close exception propagates.
                listHeaderState.close();
                return run;
            }
            // Same delete pattern as kind 1, on CheckpointRepository's deleteStatement.
            case 22: {
                final CheckpointRepository owner19 = (CheckpointRepository) owner;
                final String s5 = (String) arg;
                final Reader deleteStatement = owner19.deleteStatement;
                final RoomDatabase database = owner19.db;
                final SupportSQLiteStatement acquire4 = deleteStatement.acquire();
                acquire4.bindString(1, s5);
                try {
                    database.c();
                    try {
                        acquire4.executeUpdateDelete();
                        database.p();
                        return unit;
                    } finally {
                        database.k();
                    }
                } finally {
                    deleteStatement.release(acquire4);
                }
            }
            // Same list insert as kind 0 through CheckpointRepository's insertAdapter, with the
            // List cast happening after c().
            case 23: {
                final CheckpointRepository owner20 = (CheckpointRepository) owner;
                final RoomDatabase database = owner20.db;
                database.c();
                try {
                    owner20.insertAdapter.v((Iterable) (List) arg);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Same delete pattern as kind 1, on CheckPointDao's deleteStatement.
            case 24: {
                final CheckPointDao owner21 = (CheckPointDao) owner;
                final String s6 = (String) arg;
                final Reader deleteStatement = owner21.deleteStatement;
                final RoomDatabase database = owner21.db;
                final SupportSQLiteStatement acquire5 = deleteStatement.acquire();
                acquire5.bindString(1, s6);
                try {
                    database.c();
                    try {
                        acquire5.executeUpdateDelete();
                        database.p();
                        return unit;
                    } finally {
                        database.k();
                    }
                } finally {
                    deleteStatement.release(acquire5);
                }
            }
            // Array insert like kind 2, passing OrderedVehicleEntity[] to x() on CheckPointDao's
            // adapter.
            case 25: {
                final CheckPointDao owner22 = (CheckPointDao) owner;
                final OrderedVehicleEntity[] array3 = (OrderedVehicleEntity[]) arg;
                final RoomDatabase database = owner22.db;
                database.c();
                try {
                    owner22.insertAdapter.x(array3);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
            // Loads each CompositeRenderEntity together with its layers. Both cursor passes and
            // the fillLayers call run between c() and k(), and p() is reached only after the whole
            // list is built.
            case 26: {
                final RoomSQLiteQuery roomSQLiteQuery7 = (RoomSQLiteQuery) arg;
                final CompositeRenderDao renderDao = (CompositeRenderDao) owner;
                final RoomDatabase database = renderDao.db;
                database.c();
                try {
                    // The third argument is true here and false in every other read; it is passed
                    // through to CursorQueries.query unchanged.
                    final Cursor query7 = CursorQueries.query(database, roomSQLiteQuery7, true);
                    try {
                        final int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query7, "id");
                        final int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query7, "vehicle_id");
                        final int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query7, "vehicle_type");
                        final int columnIndex29 = CursorUtil.getColumnIndexOrThrow(query7, "view_type");
                        final int columnIndex30 = CursorUtil.getColumnIndexOrThrow(query7, "modifications_adjust_space_left");
                        final int columnIndex31 = CursorUtil.getColumnIndexOrThrow(query7, "modifications_adjust_space_right");
                        final int columnIndex32 = CursorUtil.getColumnIndexOrThrow(query7, "modifications_adjust_space_top");
                        final int columnIndex33 = CursorUtil.getColumnIndexOrThrow(query7, "modifications_adjust_space_bottom");
                        final int columnIndex34 = CursorUtil.getColumnIndexOrThrow(query7, "modifications_flip_horizontal");
                        final int columnIndex35 = CursorUtil.getColumnIndexOrThrow(query7, "modifications_anchor_to");
                        // Keyed by the value of the id column. Each entry holds the ArrayList
                        // handed to fillLayers and later placed inside the matching
                        // CompositeRenderWithLayersEntity.
                        final androidx.collection.l_2 layersById = new androidx.collection.l_2(null);
                        // first pass: one empty layer list per render id
                        while (query7.moveToNext()) {
                            final long long8 = query7.getLong(columnIndex26);
                            if (layersById.d(long8) < 0) {
                                layersById.f(long8, new ArrayList());
                            }
                        }
                        // moveToPosition(-1) rewinds to before the first row so that the second
                        // loop's moveToNext() starts at row 0 again. Without it, the cursor would
                        // still be past the last row and the second loop would see no rows.
                        query7.moveToPosition(-1);
                        // fillLayers receives the map after every id seen in the first pass has
                        // been offered an entry, and before any result object is built.
                        renderDao.fillLayers(layersById);
                        final ArrayList list5 = new ArrayList(query7.getCount());
                        while (query7.moveToNext()) {
                            final long long9 = query7.getLong(columnIndex26);
                            final String string6 = query7.getString(columnIndex27);
                            final String string7 = query7.getString(columnIndex28);
                            final String string8 = query7.getString(columnIndex29);
                            CompositeRenderModificationsEntity compositeRenderModificationsEntity;
                            // modifications is null only when all six modification columns are
                            // NULL; one non-null column is enough to build the entity. For
                            // example, modifications_adjust_space_left 8,
                            // modifications_flip_horizontal 1 and the rest NULL give (8, null,
                            // null, null, true, null).
                            if (query7.isNull(columnIndex30) && query7.isNull(columnIndex31) && query7.isNull(columnIndex32) && query7.isNull(columnIndex33) && query7.isNull(columnIndex34) && query7.isNull(columnIndex35)) {
                                compositeRenderModificationsEntity = null;
                            }
                            else {
                                final Integer value8 = query7.isNull(columnIndex30) ? null : query7.getInt(columnIndex30);
                                final Integer value9 = query7.isNull(columnIndex31) ? null : query7.getInt(columnIndex31);
                                final Integer value10 = query7.isNull(columnIndex32) ? null : query7.getInt(columnIndex32);
                                final Integer value11 = query7.isNull(columnIndex33) ? null : query7.getInt(columnIndex33);
                                // flip_horizontal becomes a primitive boolean, with any non-zero
                                // value giving true, while the four space columns and anchor_to
                                // stay nullable.
                                final boolean flipHorizontal = query7.getInt(columnIndex34) != 0;
                                final String string9 = query7.isNull(columnIndex35) ? null : query7.getString(columnIndex35);
                                compositeRenderModificationsEntity = new CompositeRenderModificationsEntity(value8, value9, value10, value11, flipHorizontal, string9);
                            }
                            final CompositeRenderEntity compositeRenderEntity = new CompositeRenderEntity(long9, string6, string7, string8, compositeRenderModificationsEntity);
                            // The list is looked up again by id. A null from c() throws
                            // IllegalStateException and aborts the whole read, and both finally
                            // blocks still run.
                            final Object layers = layersById.c(query7.getLong(columnIndex26));
                            if (layers == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            final ArrayList list6 = (ArrayList) layers;
                            final CompositeRenderWithLayersEntity item = new CompositeRenderWithLayersEntity(compositeRenderEntity, list6);
                            list5.add(item);
                        }
                        database.p();
                        return list5;
                    }
                    finally {
                        query7.close();
                        // e() is called after the cursor closes but inside the outer try, so k()
                        // still runs last.
                        roomSQLiteQuery7.e();
                    }
                }
                finally {
                    database.k();
                }
            }
            // Same as kind 11: the long returned by y() for a CompositeRenderEntity becomes the
            // task result.
            case 27: {
                final RoomDatabase database = ((CompositeRenderDao) owner).db;
                database.c();
                try {
                    final long value12 = ((CompositeRenderDao) owner).insertAdapter.y((CompositeRenderEntity) arg);
                    database.p();
                    return value12;
                } finally {
                    database.k();
                }
            }
            // Catches every kind not listed above, so any unexpected kind value is treated as a
            // CompositeRenderLayerEntity insert. It fails with ClassCastException if owner or arg
            // do not match.
            default: {
                final CompositeRenderLayerDao owner23 = (CompositeRenderLayerDao) owner;
                final CompositeRenderLayerEntity compositeRenderLayerEntity = (CompositeRenderLayerEntity) arg;
                final RoomDatabase database = owner23.db;
                database.c();
                try {
                    owner23.insertAdapter.w(compositeRenderLayerEntity);
                    database.p();
                    return unit;
                } finally {
                    database.k();
                }
            }
        }
    }

    /**
     * Kinds 4, 18 and 20 never call e() on their query inside call(); they call it here when the
     * task is finalized, whether or not call() ran. For those three kinds super.finalize() is not
     * called, while every other kind delegates to it.
     */
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 4:
                ((RoomSQLiteQuery) arg).e();
                break;
            case 18:
                ((RoomSQLiteQuery) arg).e();
                break;
            case 20:
                ((RoomSQLiteQuery) arg).e();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
