/*
 * Reads a single range status row through Room and turns it into a RangeIceStatusEntity, returning
 * null when the query yields no rows. call() opens a cursor on the holder's database with the
 * stored query and resolves thirteen column indexes by name. It then builds one EngineRangeEntity
 * for the primary engine, one (or null) for the secondary engine, and a parsed capture timestamp.
 * The two kinds share this mapping and differ only in where the RoomSQLiteQuery is released, which
 * decides whether one instance can run call() more than once.
 */
package app.fuel.level;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.subtitle.SubtitleDecoderFactory;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call() is typed Object, and its value is either a RangeIceStatusEntity or null.
 */
public final class CarStatusQuery implements Callable {
    // kind 0 releases the query after reading; kind 1 releases it in finalize()
    public final int kind;
    /**
     * Gives access to the RoomDatabase and to the cache object that is checked before the
     * timestamp is parsed.
     */
    public final RangeIceDatabaseHolder store;
    /**
     * The prepared query whose bound arguments select the row; call() never rebinds it, so every
     * run reads with the same arguments.
     */
    public final RoomSQLiteQuery scope;

    public CarStatusQuery(RangeIceDatabaseHolder rangeIceDatabaseHolder, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.store = rangeIceDatabaseHolder;
        this.scope = roomSQLiteQuery;
    }

    public final Object call() {
        switch (this.kind) {
            case 0: {
                RangeIceStatusEntity query;
                RangeIceDatabaseHolder rangeIceDatabaseHolder = this.store;
                RoomDatabase roomDatabase = rangeIceDatabaseHolder.getDatabase();
                RoomSQLiteQuery roomSQLiteQuery = this.scope;
                // The false flag asks Room not to copy the cursor into memory, so rows are read
                // straight from the open database cursor.
                Cursor query2 = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    // All indexes are resolved before any row is read; a missing column throws
                    // IllegalArgumentException here, and the finally block still closes the
                    // cursor.
                    int columnIndexOf = CursorUtil.getColumnIndexOrThrow(query2, "vin");
                    int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(query2, "car_type");
                    int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(query2, "ad_blue_range");
                    int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(query2, "total_range");
                    int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(query2, "car_captured_timestamp");
                    int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_engine_type");
                    int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_current_soc_in_pct");
                    int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_current_fuel_level_pct");
                    int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_remaining_range");
                    int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_engine_type");
                    int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_current_soc_in_pct");
                    int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_current_fuel_level_pct");
                    int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_remaining_range");
                    // Only the first row is mapped, so extra rows are ignored; an empty result
                    // makes moveToFirst false and the method returns null.
                    if (query2.moveToFirst()) {
                        String string = query2.getString(columnIndexOf);
                        String string2 = query2.getString(columnIndexOf2);
                        // isNull is checked first because getInt returns 0 for SQL NULL; an
                        // ad_blue_range of NULL becomes null rather than a misleading 0.
                        Integer valueOf = query2.isNull(columnIndexOf3) ? null : Integer.valueOf(query2.getInt(columnIndexOf3));
                        Integer valueOf2 = query2.isNull(columnIndexOf4) ? null : Integer.valueOf(query2.getInt(columnIndexOf4));
                        String string3 = query2.isNull(columnIndexOf5) ? null : query2.getString(columnIndexOf5);
                        // Dereferences the cache so that a null cache fails here with
                        // NullPointerException; the parse that follows is a static call and does
                        // not use it.
                        rangeIceDatabaseHolder.cache.getClass();
                        // The capture time comes from its stored text, which is null when the
                        // column is NULL.
                        OffsetDateTime parseOffsetDateTime = SubtitleDecoderFactory.parseOffsetDateTime(string3);
                        String string4 = query2.getString(columnIndexOf6);
                        Integer valueOf3 = query2.isNull(columnIndexOf7) ? null : Integer.valueOf(query2.getInt(columnIndexOf7));
                        Integer valueOf4 = query2.isNull(columnIndexOf8) ? null : Integer.valueOf(query2.getInt(columnIndexOf8));
                        Integer valueOf5 = query2.isNull(columnIndexOf9) ? null : Integer.valueOf(query2.getInt(columnIndexOf9));
                        // The primary engine is built for every row, even when all four of its
                        // columns are NULL.
                        EngineRangeEntity engineRangeEntity = new EngineRangeEntity(string4, valueOf3, valueOf4, valueOf5);
                        // The secondary engine is null only when all four secondary columns are
                        // NULL; a row with engine type NULL and state of charge 80 still yields an
                        // entity holding null and 80.
                        EngineRangeEntity engineRangeEntity2 = (query2.isNull(columnIndexOf10) && query2.isNull(columnIndexOf11) && query2.isNull(columnIndexOf12) && query2.isNull(columnIndexOf13)) ? null : new EngineRangeEntity(query2.getString(columnIndexOf10), query2.isNull(columnIndexOf11) ? null : Integer.valueOf(query2.getInt(columnIndexOf11)), query2.isNull(columnIndexOf12) ? null : Integer.valueOf(query2.getInt(columnIndexOf12)), query2.isNull(columnIndexOf13) ? null : Integer.valueOf(query2.getInt(columnIndexOf13)));
                        // The timestamp is read fifth but passed last, matching the constructor's
                        // parameter order.
                        query = new RangeIceStatusEntity(string, string2, valueOf, valueOf2, engineRangeEntity, engineRangeEntity2, parseOffsetDateTime);
                    } else {
                        query = null;
                    }
                    return query;
                } finally {
                    // Both cleanups run even if a column lookup throws; once released the query
                    // must not be used again, so a kind 0 instance serves a single call().
                    query2.close();
                    roomSQLiteQuery.release();
                }
            }
            // Covers every kind other than 0 with the same row mapping, but leaves the query
            // unreleased.
            default: {
                RangeIceStatusEntity query;
                RangeIceDatabaseHolder rangeIceDatabaseHolder = this.store;
                Cursor query2 = DBUtil.query(rangeIceDatabaseHolder.getDatabase(), this.scope, false);
                try {
                    int columnIndexOf = CursorUtil.getColumnIndexOrThrow(query2, "vin");
                    int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(query2, "car_type");
                    int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(query2, "ad_blue_range");
                    int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(query2, "total_range");
                    int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(query2, "car_captured_timestamp");
                    int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_engine_type");
                    int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_current_soc_in_pct");
                    int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_current_fuel_level_pct");
                    int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(query2, "primary_engine_remaining_range");
                    int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_engine_type");
                    int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_current_soc_in_pct");
                    int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_current_fuel_level_pct");
                    int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(query2, "secondary_engine_remaining_range");
                    if (query2.moveToFirst()) {
                        String string = query2.getString(columnIndexOf);
                        String string2 = query2.getString(columnIndexOf2);
                        Integer valueOf = query2.isNull(columnIndexOf3) ? null : Integer.valueOf(query2.getInt(columnIndexOf3));
                        Integer valueOf2 = query2.isNull(columnIndexOf4) ? null : Integer.valueOf(query2.getInt(columnIndexOf4));
                        String string3 = query2.isNull(columnIndexOf5) ? null : query2.getString(columnIndexOf5);
                        rangeIceDatabaseHolder.cache.getClass();
                        OffsetDateTime parseOffsetDateTime = SubtitleDecoderFactory.parseOffsetDateTime(string3);
                        String string4 = query2.getString(columnIndexOf6);
                        Integer valueOf3 = query2.isNull(columnIndexOf7) ? null : Integer.valueOf(query2.getInt(columnIndexOf7));
                        Integer valueOf4 = query2.isNull(columnIndexOf8) ? null : Integer.valueOf(query2.getInt(columnIndexOf8));
                        Integer valueOf5 = query2.isNull(columnIndexOf9) ? null : Integer.valueOf(query2.getInt(columnIndexOf9));
                        EngineRangeEntity engineRangeEntity = new EngineRangeEntity(string4, valueOf3, valueOf4, valueOf5);
                        EngineRangeEntity engineRangeEntity2 = (query2.isNull(columnIndexOf10) && query2.isNull(columnIndexOf11) && query2.isNull(columnIndexOf12) && query2.isNull(columnIndexOf13)) ? null : new EngineRangeEntity(query2.getString(columnIndexOf10), query2.isNull(columnIndexOf11) ? null : Integer.valueOf(query2.getInt(columnIndexOf11)), query2.isNull(columnIndexOf12) ? null : Integer.valueOf(query2.getInt(columnIndexOf12)), query2.isNull(columnIndexOf13) ? null : Integer.valueOf(query2.getInt(columnIndexOf13)));
                        query = new RangeIceStatusEntity(string, string2, valueOf, valueOf2, engineRangeEntity, engineRangeEntity2, parseOffsetDateTime);
                    } else {
                        query = null;
                    }
                    return query;
                } finally {
                    // Only the cursor is closed, so the same instance can run call() again with
                    // the same query; releasing it is left to finalize().
                    query2.close();
                }
            }
        }
    }

    /**
     * Kind 1 releases the query when the instance is collected; every other kind defers to
     * Object's finalize.
     */
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.scope.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
