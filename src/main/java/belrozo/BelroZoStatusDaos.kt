/*
 * Maps auxiliary heating rows to and from entities by hand. BelroZoDao reads a VIN's status once,
 * or as a flow that also gathers its timers. BelroZoStatusDao deletes or upserts statuses through
 * writeInTransaction. The cursor mappers build BelroZoStatusEntity and BelroZoTimerEntity from
 * rows. Each statement comes from Room's pool and is released once its cursor is closed.
 */
package belrozo

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// The auxiliary heating's stored status and timers (tables auxiliary_heating_status and auxiliary_heating_timers, as
// VehicleDatabaseMigration creates them), read and written as BelroZoRepository does: dates and times as their ISO
// text, the status's target temperature as its value and unit columns.

/** Reads of the stored status of a VIN, alone or with its timers. */
class BelroZoDao(private val database: RoomDatabase) {

    /**
     * A one-shot read run through CoroutinesRoom.execute without a transaction. It gives the first
     * status row for vin, or null when vin has none.
     */
    internal suspend fun getBelroZoStatus(vin: String): BelroZoStatusEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `auxiliary_heating_status` WHERE `vin` = ? LIMIT 1", 1)
        statement.bindString(1, vin)
        return CoroutinesRoom.execute(database, false, null, Callable {
            val cursor = query(database, statement, false, null)
            try {
                if (cursor.moveToFirst()) cursor.toStatusEntity() else null
            } finally {
                // The cursor is closed before its statement is released, and this happens even
                // when mapping the row throws.
                cursor.close()
                statement.release()
            }
        })
    }

    /** The status of [vin] with its timers, again on every change of either table; null while none is stored. */
    internal fun getBelroZoFlow(vin: String): Flow<BelroZoWithTimersEntity?> =
        CoroutinesRoom.createFlow(
            database,
            true,
            arrayOf("auxiliary_heating_timers", "auxiliary_heating_status"),
            Callable {
                // Both statements are acquired inside the Callable, so each re-run of the flow
                // after a table change binds fresh ones.
                val statusQuery = RoomSQLiteQuery.acquire("SELECT * FROM `auxiliary_heating_status` WHERE `vin` = ? LIMIT 1", 1)
                statusQuery.bindString(1, vin)
                val timersQuery = RoomSQLiteQuery.acquire("SELECT * FROM `auxiliary_heating_timers` WHERE `vin` = ?", 1)
                timersQuery.bindString(1, vin)
                try {
                    // If no status row exists, the result is null and the timers query never runs.
                    val status = query(database, statusQuery, false, null).use { if (it.moveToFirst()) it.toStatusEntity() else null }
                    status?.let {
                        val timers = query(database, timersQuery, false, null).use { cursor ->
                            val rows = ArrayList<BelroZoTimerEntity>()
                            while (cursor.moveToNext()) rows.add(cursor.toTimerEntity())
                            rows
                        }
                        BelroZoWithTimersEntity(it, timers)
                    }
                } finally {
                    // Both statements are released even when parsing throws, and the timers
                    // statement is released even when it was never run.
                    statusQuery.release()
                    timersQuery.release()
                }
            },
        )
}

/** Writes of the stored statuses. */
class BelroZoStatusDao(private val database: RoomDatabase) {

    /** Every stored status goes (their timers with them), so the next read loads them again. */
    suspend fun smudge() = write("DELETE FROM `auxiliary_heating_status`", emptyArray())

    /**
     * Dates are written as their toString text, which OffsetDateTime.parse reads back. A null
     * temperature writes null to both of its columns.
     */
    internal suspend fun record(status: BelroZoStatusEntity) = write(
        "INSERT OR REPLACE INTO `auxiliary_heating_status` (`vin`,`estimated_date_time_to_reach_target_temperature`," +
            "`state`,`duration`,`start_mode`,`heating_errors`,`car_captured_timestamp`,`target_temperature_value`," +
            "`target_temperature_unit`) VALUES (?,?,?,?,?,?,?,?,?)",
        arrayOf(
            status.vin,
            status.estimatedDateTimeToReachTargetTemperature?.toString(),
            status.state,
            status.duration,
            status.startMode,
            status.errors,
            status.carCapturedTimestamp?.toString(),
            status.targetTemperature?.value,
            status.targetTemperature?.unit,
        ),
    )

    private suspend fun write(sql: String, args: Array<Any?>) = database.writeInTransaction(sql, args)
}

/** Runs one write statement with its arguments in a transaction. */
internal suspend fun RoomDatabase.writeInTransaction(sql: String, args: Array<Any?>) {
    // endTransaction commits only after setTransactionSuccessful. If execSQL throws, the write is
    // rolled back.
    CoroutinesRoom.execute(this, true, Callable {
        beginTransaction()
        try {
            openHelper.writableDatabase.execSQL(sql, args)
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    })
}

private fun Cursor.toStatusEntity(): BelroZoStatusEntity {
    val value = getColumnIndexOrThrow(this, "target_temperature_value")
    val unit = getColumnIndexOrThrow(this, "target_temperature_unit")
    val estimated = getColumnIndexOrThrow(this, "estimated_date_time_to_reach_target_temperature")
    val errors = getColumnIndexOrThrow(this, "heating_errors")
    val captured = getColumnIndexOrThrow(this, "car_captured_timestamp")
    // A temperature needs both columns: a value of 21.0 with a null unit reads as no temperature.
    return BelroZoStatusEntity(
        vin = getString(getColumnIndexOrThrow(this, "vin")),
        estimatedDateTimeToReachTargetTemperature = if (isNull(estimated)) null else OffsetDateTime.parse(getString(estimated)),
        state = getString(getColumnIndexOrThrow(this, "state")),
        duration = getLong(getColumnIndexOrThrow(this, "duration")),
        startMode = getString(getColumnIndexOrThrow(this, "start_mode")),
        errors = if (isNull(errors)) null else getString(errors),
        carCapturedTimestamp = if (isNull(captured)) null else OffsetDateTime.parse(getString(captured)),
        targetTemperature = if (isNull(value) || isNull(unit)) null else TemperatureEntity(getDouble(value), getString(unit)),
    )
}

/**
 * Any nonzero enabled value reads as true. The time column must be ISO text, such as 07:30, for
 * LocalTime.parse.
 */
internal fun Cursor.toTimerEntity(): BelroZoTimerEntity = BelroZoTimerEntity(
    getLong(getColumnIndexOrThrow(this, "id")),
    getString(getColumnIndexOrThrow(this, "vin")),
    getInt(getColumnIndexOrThrow(this, "enabled")) != 0,
    LocalTime.parse(getString(getColumnIndexOrThrow(this, "time"))),
    getString(getColumnIndexOrThrow(this, "type")),
    getString(getColumnIndexOrThrow(this, "days")),
)
