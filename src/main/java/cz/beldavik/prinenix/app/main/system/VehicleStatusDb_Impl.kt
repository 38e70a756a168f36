/*
 * Stores, looks up and observes vehicle status rows by vin, and clears the table. Every read maps
 * the first cursor row through readStatus. It turns the flat columns into a VehicleStatusEntity
 * with nested overall, detail and render parts. It converts the capture timestamp with
 * StatusTypeConverter. findOneStatement and observeOne run the same query, but the one-shot read
 * passes true to DaoStatements.read while the flow passes false.
 */
package cz.beldavik.prinenix.app.main.system

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import app.status.data.DetailStatusEntity
import app.status.data.OverallStatusEntity
import app.status.data.RenderEntity
import app.status.data.StatusTypeConverter
import app.status.data.VehicleStatusDb
import app.status.data.VehicleStatusEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import solbevo.data.MultiEntityInsertionAdapter

/**
 * Room implementation of [VehicleStatusDb] on the vehicle_status table, one row per vin, with the
 * table's shared insert adapter.
 */
internal class VehicleStatusDb_Impl(private val __db: RoomDatabase) : VehicleStatusDb(__db) {
    /**
     * One converter per DAO instance, used only by readStatus for the timestamp column.
     */
    private val statusTypeConverter = StatusTypeConverter()
    private val insertionAdapter = MultiEntityInsertionAdapter(__db, this, 2)

    /**
     * Has no WHERE clause, so it removes every row. The compiled statement is shared across calls.
     */
    private val preparedStmtOfRemoveAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM vehicle_status"
    }

    override suspend fun insertVehicleStatus(entity: VehicleStatusEntity) = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Runnable { insertionAdapter.insert(entity) })
    })

    /**
     * Returns null when no row has this vin.
     */
    override suspend fun findOneStatement(vin: String): VehicleStatusEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_status WHERE vin = ? LIMIT 1", 1)
        statement.bindString(1, vin)
        return CoroutinesRoom.execute(__db, false, Callable {
            DaoStatements.read(__db, statement, true) { cursor -> if (cursor.moveToFirst()) readStatus(cursor) else null }
        })
    }

    /**
     * Invalidation works by table name, so a change to any vin's row re-runs this query. That can
     * emit the same value again.
     */
    override fun observeOne(vin: String): Flow<VehicleStatusEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_status WHERE vin = ? LIMIT 1", 1)
        statement.bindString(1, vin)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("vehicle_status"), Callable {
            DaoStatements.read(__db, statement, false) { cursor -> if (cursor.moveToFirst()) readStatus(cursor) else null }
        })
    }

    override suspend fun removeAll() = CoroutinesRoom.execute(__db, true, Callable {
        DaoStatements.update(__db, preparedStmtOfRemoveAll) { }
    })

    /**
     * Precondition: the cursor must already sit on a row, which is why both callers check
     * moveToFirst first. getColumnIndexOrThrow throws if a named column is missing from the
     * result.
     */
    private fun readStatus(cursor: Cursor): VehicleStatusEntity {
        // text reads with getString directly for the overall and detail columns. textOrNull goes
        // through DaoStatements.stringOrNull for the render and timestamp columns, which the
        // entity takes as nullable.
        fun text(column: String) = cursor.getString(getColumnIndexOrThrow(cursor, column))
        fun textOrNull(column: String) = DaoStatements.stringOrNull(cursor, getColumnIndexOrThrow(cursor, column))
        // Arguments are positional and all strings, so the column order must match each
        // constructor. For example, swapping the sun roof and trunk columns would compile and
        // silently swap their values.
        return VehicleStatusEntity(
            text("vin"),
            OverallStatusEntity(
                text("overall_status_doors"), text("overall_status_windows"), text("overall_status_locked"),
                text("overall_status_lights"), text("overall_status_doors_locked"), text("overall_status_doors_open"),
            ),
            DetailStatusEntity(
                text("detail_status_sun_roof_status"), text("detail_status_trunk_status"), text("detail_status_bonnet_status"),
            ),
            RenderEntity(
                textOrNull("render_light_mode_one_x"), textOrNull("render_light_mode_one_and_half_x"),
                textOrNull("render_light_mode_two_x"), textOrNull("render_light_mode_three_x"),
                textOrNull("render_dark_mode_one_x"), textOrNull("render_dark_mode_one_and_half_x"),
                textOrNull("render_dark_mode_two_x"), textOrNull("render_dark_mode_three_x"),
            ),
            statusTypeConverter.toOffsetDateTime(textOrNull("car_captured_timestamp")),
        )
    }
}
