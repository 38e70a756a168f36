/*
 * Callable that runs a Room query inside a transaction and builds one status-with-timers entity
 * from the result. The cursor is read twice. First, each distinct vin becomes a key in an ArrayMap
 * of empty lists, which is handed to TimerRelationLoader.loadTimers. Then the first row becomes a
 * SolbeVoStatusEntity paired with the list stored under its vin. Kind 0 releases the query after
 * each call; kind 1 leaves it for finalize.
 */
package solbevo.data;

import kotlin.collections.MapsKt;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.subtitle.SubtitleDecoderFactory;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class VehicleStatusLoader implements Callable {
    /**
     * Selects the branch in call and in finalize: 0 releases the query inside call, any other
     * value takes the default branch, and only 1 releases the query in finalize.
     */
    public final int kind;
    public final TimerRelationLoader repository;
    public final RoomSQLiteQuery query;
    public VehicleStatusLoader(TimerRelationLoader repository, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.query = query;
    }

    /**
     * Returns null when the query yields no rows; otherwise only the first row becomes the result,
     * whatever the row count.
     */
    @Override public Object call() {
        switch (kind) {
            case 0: {
                final RoomSQLiteQuery query = this.query;
                final TimerRelationLoader repository = this.repository;
                final RoomDatabase database = repository.database;
                // Status rows and timer lists are read in one transaction, so both reads see the
                // same database state.
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, query, true);
                    try {
                        // Columns are looked up by name, so the query may return them in any
                        // order.
                        final int vinIndex = CursorUtil.getColumnIndex(cursor, "vin");
                        final int estimatedIndex = CursorUtil.getColumnIndex(cursor, "estimated_to_reach_target");
                        final int stateIndex = CursorUtil.getColumnIndex(cursor, "state");
                        final int durationIndex = CursorUtil.getColumnIndex(cursor, "duration");
                        final int timestampIndex = CursorUtil.getColumnIndex(cursor, "car_captured_timestamp");
                        // Each vin becomes one key, and duplicate vins reuse the first list. Three
                        // rows with two distinct vins therefore give two keys.
                        final ArrayMap map = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            final String str = cursor.getString(vinIndex);
                            if (!map.containsKey(str)) {
                                map.put(str, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row, since the key pass has left the cursor
                        // past the end.
                        cursor.moveToPosition(-1);
                        repository.loadTimers(map);
                        SolbeVoWithTimersEntity ventilationWithTimers = null;
                        if (cursor.moveToFirst()) {
                            final String st1 = cursor.getString(vinIndex);
                            // Both timestamp columns may be null; a null column is passed on as a
                            // null string for parsing.
                            final String st2 = cursor.isNull(estimatedIndex) ? null : cursor.getString(estimatedIndex);
                            final OffsetDateTime estimatedTime = SubtitleDecoderFactory.parseOffsetDateTime(st2);
                            final String st3 = cursor.getString(stateIndex);
                            final long duration = cursor.getLong(durationIndex);
                            final String st4 = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
                            final OffsetDateTime capturedTimestamp = SubtitleDecoderFactory.parseOffsetDateTime(st4);
                            final SolbeVoStatusEntity status =
                                    new SolbeVoStatusEntity(st1, estimatedTime, st3, duration, capturedTimestamp);
                            // MapsKt.getValue throws NoSuchElementException for a missing key. The
                            // key pass added every vin the cursor returned, including this one.
                            final ArrayList timers = (ArrayList) MapsKt.getValue(map, cursor.getString(vinIndex));
                            ventilationWithTimers = new SolbeVoWithTimersEntity(status, timers);
                        }
                        // This is reached only when no exception was thrown, so endTransaction
                        // then commits; an exception skips it and the transaction rolls back.
                        database.setTransactionSuccessful();
                        return ventilationWithTimers;
                    } finally {
                        cursor.close();
                        // Kind 0 owns the query and releases it after this single use.
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Reads the same way as kind 0, but the query is not released here; for kind 1,
            // finalize releases it.
            default: {
                final TimerRelationLoader repository = this.repository;
                final RoomDatabase database = repository.database;
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, this.query, true);
                    try {
                        final int vinIndex = CursorUtil.getColumnIndex(cursor, "vin");
                        final int estimatedIndex = CursorUtil.getColumnIndex(cursor, "estimated_to_reach_target");
                        final int stateIndex = CursorUtil.getColumnIndex(cursor, "state");
                        final int durationIndex = CursorUtil.getColumnIndex(cursor, "duration");
                        final int timestampIndex = CursorUtil.getColumnIndex(cursor, "car_captured_timestamp");
                        final ArrayMap map = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            final String str = cursor.getString(vinIndex);
                            if (!map.containsKey(str)) map.put(str, new ArrayList<>());
                        }
                        cursor.moveToPosition(-1);
                        repository.loadTimers(map);
                        SolbeVoWithTimersEntity entity = null;
                        if (cursor.moveToFirst()) {
                            final String st1 = cursor.getString(vinIndex);
                            final String st2 = cursor.isNull(estimatedIndex) ? null : cursor.getString(estimatedIndex);
                            final OffsetDateTime estimatedTime = SubtitleDecoderFactory.parseOffsetDateTime(st2);
                            final String st3 = cursor.getString(stateIndex);
                            final long duration = cursor.getLong(durationIndex);
                            final String st4 = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
                            final OffsetDateTime capturedTimestamp = SubtitleDecoderFactory.parseOffsetDateTime(st4);
                            final SolbeVoStatusEntity status =
                                    new SolbeVoStatusEntity(st1, estimatedTime, st3, duration, capturedTimestamp);
                            final ArrayList timers = (ArrayList) MapsKt.getValue(map, cursor.getString(vinIndex));
                            entity = new SolbeVoWithTimersEntity(status, timers);
                        }
                        database.setTransactionSuccessful();
                        return entity;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * Kind 1 releases the query and returns without calling super.finalize; every other kind
     * defers to super.finalize.
     */
    @Override public void finalize() throws Throwable {
        switch (kind) {
            default:
                super.finalize();
                return;

            case 1:
                query.release();
                return;

        }
    }
}
