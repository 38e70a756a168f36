/*
 * Maps the first row of a charging-timer query into a ChargingProfiles value, run as a Callable
 * against the database held by ChargingTimerQueries. call reads four columns by name, turns the
 * next timer text into a LocalTime and the capture timestamp into an OffsetDateTime, and returns
 * null when there is no row. Kind 0 calls e() on the query in the finally block after closing the
 * cursor. Every other kind keeps the query across calls, and finalize calls e() on it only for
 * kind 1.
 */
package app.charging8;

import android.database.Cursor;
import app.phrase.PhraseHelper;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TimerStateLoader implements Callable {
	public final androidx.room.RoomSQLiteQuery query;
	public final ChargingTimerQueries repository;
	public final int kind;

	public TimerStateLoader(ChargingTimerQueries repository, androidx.room.RoomSQLiteQuery query, int kind) {
		this.kind = kind;
		this.repository = repository;
		this.query = query;
	}

	@Override
	public final Object call() {
		switch (this.kind) {
			case 0: {
				// One-shot read: the query is released together with the cursor
				ChargingTimerQueries repository = this.repository;
				androidx.room.RoomSQLiteQuery query = this.query;
				Cursor cursor = DBUtil.query(repository.database, query, false);
				Object result;
				try {
					int vinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
					int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current_profile_id");
					int nextTimerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "next_timer_time");
					int capturedTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "car_captured_timestamp");
					result = null;
					if (cursor.moveToFirst()) {
						String vin = cursor.getString(vinColumn);
						// Kept as a boxed Long, so a NULL profile id stays null instead of
						// becoming 0.
						Long profileId = cursor.isNull(profileIdColumn) ? null : Long.valueOf(cursor.getLong(profileIdColumn));
						String nextTimer = cursor.isNull(nextTimerColumn) ? null : cursor.getString(nextTimerColumn);
						// Throws NullPointerException when profileCache is null; the parse on the
						// next line does not use it.
						repository.profileCache.getClass();
						// nextTimer is passed on even when the column is NULL, whereas the
						// timestamp below is checked here, so a NULL timestamp gives a null
						// capturedAt.
						LocalTime nextTimerTime = PhraseHelper.parseLocalTime(nextTimer);
						String capturedTimestamp = cursor.isNull(capturedTimestampColumn) ? null : cursor.getString(capturedTimestampColumn);
						repository.scheduleCache.getClass();
						OffsetDateTime capturedAt = capturedTimestamp == null ? null : OffsetDateTime.parse(capturedTimestamp);
						result = new ChargingProfiles(vin, profileId, nextTimerTime, capturedAt);
					}
				} finally {
					cursor.close();
					// Runs in finally after the cursor is closed, whether mapping succeeds or
					// throws.
					query.e();
				}

				return result;
			}
			default: {
				// Repeated read: kind 1 releases the query in finalize()
				ChargingTimerQueries repository = this.repository;
				Cursor cursor = DBUtil.query(repository.database, this.query, false);
				Object result;
				try {
					int vinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
					int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "current_profile_id");
					int nextTimerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "next_timer_time");
					int capturedTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "car_captured_timestamp");
					result = null;
					// Only the first row is mapped; with no rows the result stays null.
					if (cursor.moveToFirst()) {
						String vin = cursor.getString(vinColumn);
						Long profileId = cursor.isNull(profileIdColumn) ? null : Long.valueOf(cursor.getLong(profileIdColumn));
						String nextTimer = cursor.isNull(nextTimerColumn) ? null : cursor.getString(nextTimerColumn);
						repository.profileCache.getClass();
						LocalTime nextTimerTime = PhraseHelper.parseLocalTime(nextTimer);
						String capturedTimestamp = cursor.isNull(capturedTimestampColumn) ? null : cursor.getString(capturedTimestampColumn);
						repository.scheduleCache.getClass();
						OffsetDateTime capturedAt = capturedTimestamp == null ? null : OffsetDateTime.parse(capturedTimestamp);
						result = new ChargingProfiles(vin, profileId, nextTimerTime, capturedAt);
					}
				} finally {
					// Only the cursor is closed here, so the same query object stays in place for
					// the next call.
					cursor.close();
				}

				return result;
			}
		}
	}

	@Override
	public void finalize() throws Throwable {
		// For kind 1, e() is called on the query at finalization; every other kind uses the
		// inherited finalize.
		switch (this.kind) {
			case 1:
				this.query.e();
				return;
			default:
				super.finalize();
				return;
		}
	}
}
