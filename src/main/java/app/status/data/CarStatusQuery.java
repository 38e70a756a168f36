/*
 * Runs a prepared Room query against the database held by a VehicleStatusDb and turns the first
 * result row into a VehicleStatusEntity, or returns null when the result is empty. The kind field
 * decides what happens to the query object. With kind 0, call releases it as soon as the cursor is
 * read. Other kinds keep it alive so the same query can run again, and finalize releases it only
 * when kind is 1. Column indexes are resolved by name, then the row is split into overall status,
 * detail status and image URL parts before assembly.
 */
package app.status.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.subtitle.SubtitleDecoderFactory;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

/**
 * Each call opens and closes its own cursor, so one instance can be called more than once, unless
 * kind 0 has already released its query.
 */
public final class CarStatusQuery implements Callable {
   /**
    * Chooses the branch in both call and finalize: 0 releases the query inside call, 1 releases it
    * in finalize, and any other value releases it in neither.
    */
   public final int kind;
   public final VehicleStatusDb dao;
   /**
    * Prepared statement with its bound arguments; this object releases it, so the caller must not
    * release it as well.
    */
   public final RoomSQLiteQuery query;

   public CarStatusQuery(VehicleStatusDb dao, RoomSQLiteQuery query, int kind) {
      super();
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   // Kind 0 releases the query right after reading; other kinds release it on finalization.
   @Override
   public final Object call() {
      // Only 0 has its own case; every other kind, including 1, falls to default.
      switch (this.kind) {
         case 0:
            {
               VehicleStatusDb dao = this.dao;
               RoomDatabase db = dao.db;
               RoomSQLiteQuery query = this.query;
               Cursor cursor = DBUtil.query(db, query, false);
               Object result;
               try {
                  // Each index is looked up once by column name, so the SELECT may list its
                  // columns in any order; a name missing from the result gives -1.
                  int vinIndex = CursorUtil.getColumnIndex(cursor, "vin");
                  int timestampIndex = CursorUtil.getColumnIndex(cursor, "car_captured_timestamp");
                  int doorsIndex = CursorUtil.getColumnIndex(cursor, "overall_status_doors");
                  int windowsIndex = CursorUtil.getColumnIndex(cursor, "overall_status_windows");
                  int lockedIndex = CursorUtil.getColumnIndex(cursor, "overall_status_locked");
                  int lightsIndex = CursorUtil.getColumnIndex(cursor, "overall_status_lights");
                  int doorsLockedIndex = CursorUtil.getColumnIndex(cursor, "overall_status_doors_locked");
                  int doorsOpenIndex = CursorUtil.getColumnIndex(cursor, "overall_status_doors_open");
                  int sunRoofIndex = CursorUtil.getColumnIndex(cursor, "detail_status_sun_roof_status");
                  int trunkIndex = CursorUtil.getColumnIndex(cursor, "detail_status_trunk_status");
                  int bonnetIndex = CursorUtil.getColumnIndex(cursor, "detail_status_bonnet_status");
                  int lightOneXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_one_x");
                  int lightOneAndHalfXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_one_and_half_x");
                  int lightTwoXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_two_x");
                  int lightThreeXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_three_x");
                  int darkOneXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_one_x");
                  int darkOneAndHalfXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_one_and_half_x");
                  int darkTwoXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_two_x");
                  int darkThreeXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_three_x");
                  // Stays null when the result has no rows, and that null is what call returns.
                  result = null;
                  // Only the first row is read: with three matching rows, the second and third are
                  // ignored.
                  if (cursor.moveToFirst()) {
                     String vin = cursor.getString(vinIndex);
                     // The timestamp is null-checked, so a NULL column reaches the parser as null
                     // instead of going through getString.
                     String timestamp = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
                     OffsetDateTime capturedAt = SubtitleDecoderFactory.parseOffsetDateTime(timestamp);
                     // The six overall status columns are passed in the order doors, windows,
                     // locked, lights, doors locked, doors open. These and the three detail
                     // columns are read without an isNull check.
                     VehicleInfoEntity overallStatus = new VehicleInfoEntity(cursor.getString(doorsIndex), cursor.getString(windowsIndex), cursor.getString(lockedIndex), cursor.getString(lightsIndex), cursor.getString(doorsLockedIndex), cursor.getString(doorsOpenIndex));
                     DetailStatusEntity detailStatus = new DetailStatusEntity(cursor.getString(sunRoofIndex), cursor.getString(trunkIndex), cursor.getString(bonnetIndex));
                     // Each image URL column is optional and a NULL becomes null. A row with only
                     // light-mode images therefore yields an entity whose four dark fields are
                     // null.
                     String lightOneX = cursor.isNull(lightOneXIndex) ? null : cursor.getString(lightOneXIndex);
                     String lightOneAndHalfX = cursor.isNull(lightOneAndHalfXIndex) ? null : cursor.getString(lightOneAndHalfXIndex);
                     String lightTwoX = cursor.isNull(lightTwoXIndex) ? null : cursor.getString(lightTwoXIndex);
                     String lightThreeX = cursor.isNull(lightThreeXIndex) ? null : cursor.getString(lightThreeXIndex);
                     String darkOneX = cursor.isNull(darkOneXIndex) ? null : cursor.getString(darkOneXIndex);
                     String darkOneAndHalfX = cursor.isNull(darkOneAndHalfXIndex) ? null : cursor.getString(darkOneAndHalfXIndex);
                     String darkTwoX = cursor.isNull(darkTwoXIndex) ? null : cursor.getString(darkTwoXIndex);
                     String darkThreeX = cursor.isNull(darkThreeXIndex) ? null : cursor.getString(darkThreeXIndex);
                     // Argument order is the four light-mode sizes from one x to three x, then the
                     // four dark-mode sizes in the same order.
                     ImageUrlsEntity images = new ImageUrlsEntity(lightOneX, lightOneAndHalfX, lightTwoX, lightThreeX, darkOneX, darkOneAndHalfX, darkTwoX, darkThreeX);
                     result = new VehicleStatusEntity(vin, overallStatus, detailStatus, images, capturedAt);
                  }
               } finally {
                  cursor.close();
                  query.release();
               }
               return result;
            }
         // Same row mapping as case 0, but the finally block only closes the cursor and keeps the
         // query for later calls.
         default:
            {
               VehicleStatusDb dao = this.dao;
               Cursor cursor = DBUtil.query(dao.db, this.query, false);
               Object result;
               try {
                  int vinIndex = CursorUtil.getColumnIndex(cursor, "vin");
                  int timestampIndex = CursorUtil.getColumnIndex(cursor, "car_captured_timestamp");
                  int doorsIndex = CursorUtil.getColumnIndex(cursor, "overall_status_doors");
                  int windowsIndex = CursorUtil.getColumnIndex(cursor, "overall_status_windows");
                  int lockedIndex = CursorUtil.getColumnIndex(cursor, "overall_status_locked");
                  int lightsIndex = CursorUtil.getColumnIndex(cursor, "overall_status_lights");
                  int doorsLockedIndex = CursorUtil.getColumnIndex(cursor, "overall_status_doors_locked");
                  int doorsOpenIndex = CursorUtil.getColumnIndex(cursor, "overall_status_doors_open");
                  int sunRoofIndex = CursorUtil.getColumnIndex(cursor, "detail_status_sun_roof_status");
                  int trunkIndex = CursorUtil.getColumnIndex(cursor, "detail_status_trunk_status");
                  int bonnetIndex = CursorUtil.getColumnIndex(cursor, "detail_status_bonnet_status");
                  int lightOneXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_one_x");
                  int lightOneAndHalfXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_one_and_half_x");
                  int lightTwoXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_two_x");
                  int lightThreeXIndex = CursorUtil.getColumnIndex(cursor, "render_light_mode_three_x");
                  int darkOneXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_one_x");
                  int darkOneAndHalfXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_one_and_half_x");
                  int darkTwoXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_two_x");
                  int darkThreeXIndex = CursorUtil.getColumnIndex(cursor, "render_dark_mode_three_x");
                  result = null;
                  if (cursor.moveToFirst()) {
                     String vin = cursor.getString(vinIndex);
                     String timestamp = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
                     OffsetDateTime capturedAt = SubtitleDecoderFactory.parseOffsetDateTime(timestamp);
                     VehicleInfoEntity overallStatus = new VehicleInfoEntity(cursor.getString(doorsIndex), cursor.getString(windowsIndex), cursor.getString(lockedIndex), cursor.getString(lightsIndex), cursor.getString(doorsLockedIndex), cursor.getString(doorsOpenIndex));
                     DetailStatusEntity detailStatus = new DetailStatusEntity(cursor.getString(sunRoofIndex), cursor.getString(trunkIndex), cursor.getString(bonnetIndex));
                     String lightOneX = cursor.isNull(lightOneXIndex) ? null : cursor.getString(lightOneXIndex);
                     String lightOneAndHalfX = cursor.isNull(lightOneAndHalfXIndex) ? null : cursor.getString(lightOneAndHalfXIndex);
                     String lightTwoX = cursor.isNull(lightTwoXIndex) ? null : cursor.getString(lightTwoXIndex);
                     String lightThreeX = cursor.isNull(lightThreeXIndex) ? null : cursor.getString(lightThreeXIndex);
                     String darkOneX = cursor.isNull(darkOneXIndex) ? null : cursor.getString(darkOneXIndex);
                     String darkOneAndHalfX = cursor.isNull(darkOneAndHalfXIndex) ? null : cursor.getString(darkOneAndHalfXIndex);
                     String darkTwoX = cursor.isNull(darkTwoXIndex) ? null : cursor.getString(darkTwoXIndex);
                     String darkThreeX = cursor.isNull(darkThreeXIndex) ? null : cursor.getString(darkThreeXIndex);
                     ImageUrlsEntity images = new ImageUrlsEntity(lightOneX, lightOneAndHalfX, lightTwoX, lightThreeX, darkOneX, darkOneAndHalfX, darkTwoX, darkThreeX);
                     result = new VehicleStatusEntity(vin, overallStatus, detailStatus, images, capturedAt);
                  }
               } finally {
                  // The query is not released here; for kind 1 that is left to finalize.
                  cursor.close();
               }
               return result;
            }
      }
   }

   /**
    * Called by the garbage collector. For kind 1 it releases the query instead of delegating, and
    * for every other kind it only calls the superclass finalize.
    */
   @Override
   public void finalize() throws Throwable {
      switch (this.kind) {
         case 1:
            this.query.release();
            return;
         default:
            super.finalize();
            return;
      }
   }
}
