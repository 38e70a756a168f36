/*
 * Hand-written Room DAOs over the three charging profile tables, filling the store interfaces of
 * this package. The profile insert compiles its own statement and runs in a transaction of its
 * own, returning the new row id that timer and charging time rows carry as profileId. The timer
 * and time inserts and every deleteAll go through writeInTransaction, and each deleteAll clears
 * only its own table. The reader maps the first row of a vin through toProfileEntity, either once
 * or as a flow that reruns.
 */
package app.charging8

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import belrozo.writeInTransaction
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// The charging profiles' rows (tables charging_profile, charging_profile_timer and charging_profile_charging_time, as
// VehicleDatabaseMigration creates them), read and written as QuadaRiaRepository does: times as their ISO text,
// flags as 0 and 1.

/** Writes the profile rows of the app's database. */
class QuadaRiaProfileRoomDao(private val database: RoomDatabase) : QuadaRiaDao {
    /**
     * The true flag sends the write through CoroutinesRoom's transaction path, and the Long
     * returned is executeInsert's rowid of the new row.
     */
    override suspend fun insert(profile: QuadaRiaEntity): Long = CoroutinesRoom.execute(database, true, Callable {
        val statement = database.compileStatement(
            "INSERT INTO `charging_profile` (`id`,`profile_id`,`vin`,`name`,`settings_min_battery_charged_state`," +
                "`settings_target_charged_state`,`settings_reduced_current_active`,`settings_cable_lock_active`) " +
                "VALUES (?,?,?,?,?,?,?,?)",
        )
        // Id 0 is a new row: the database gives it its id.
        if (profile.id == 0L) statement.bindNull(1) else statement.bindLong(1, profile.id)
        statement.bindLong(2, profile.profileId)
        statement.bindString(3, profile.vin)
        statement.bindString(4, profile.name)
        val settings = profile.settings
        // Each nullable setting is bound as SQL NULL when absent, so a profile with a target of 80
        // and no minimum binds 80 at index 6 and NULL at index 5.
        settings.minBatteryChargedState?.let { statement.bindLong(5, it.toLong()) } ?: statement.bindNull(5)
        settings.targetChargedState?.let { statement.bindLong(6, it.toLong()) } ?: statement.bindNull(6)
        // Flags are stored as 1 for true and 0 for false, which toProfileEntity reads back.
        settings.isReducedCurrentActive?.let { statement.bindLong(7, if (it) 1L else 0L) } ?: statement.bindNull(7)
        settings.isCableLockActive?.let { statement.bindLong(8, if (it) 1L else 0L) } ?: statement.bindNull(8)
        database.beginTransaction()
        try {
            val id = statement.executeInsert()
            database.setTransactionSuccessful()
            id
        } finally {
            // The nested finally closes the compiled statement even when endTransaction throws.
            try {
                database.endTransaction()
            } finally {
                statement.close()
            }
        }
    })

    override suspend fun deleteAll() = database.writeInTransaction("DELETE FROM `charging_profile`", emptyArray())
}

/** Writes the timer rows of the profiles. */
class QuadaRiaTimerRoomDao(private val database: RoomDatabase) : ChargingTimerDao {
    /**
     * The OR REPLACE conflict clause makes a row whose key clashes with a stored one replace it
     * instead of failing. The time is stored as its toString text and the flag as 1 or 0.
     */
    override suspend fun insert(timer: ChargingTimerEntity) = database.writeInTransaction(
        "INSERT OR REPLACE INTO `charging_profile_timer` (`id`,`profile_id`,`enabled`,`time`,`type`,`days`) " +
            "VALUES (?,?,?,?,?,?)",
        arrayOf(timer.id, timer.profileId, if (timer.enabled) 1L else 0L, timer.time.toString(), timer.type, timer.days),
    )

    override suspend fun deleteAll() = database.writeInTransaction("DELETE FROM `charging_profile_timer`", emptyArray())
}

/** Writes the preferred charging time rows of the profiles. */
class QuadaRiaChargingTimeRoomDao(private val database: RoomDatabase) : PreferredChargingTimeDao {
    /**
     * Start and end times are stored as their toString text, like the timer's time.
     */
    override suspend fun insert(time: PreferredChargingTimeEntity) = database.writeInTransaction(
        "INSERT OR REPLACE INTO `charging_profile_charging_time` (`id`,`profile_id`,`enabled`,`start_time`,`end_time`) " +
            "VALUES (?,?,?,?,?)",
        arrayOf(time.id, time.profileId, if (time.enabled) 1L else 0L, time.startTime.toString(), time.endTime.toString()),
    )

    override suspend fun deleteAll() =
        database.writeInTransaction("DELETE FROM `charging_profile_charging_time`", emptyArray())
}

/** Reads the profile rows of a vehicle. */
class QuadaRiaQueryRoomDao(private val database: RoomDatabase) : QuadaRiaQueryDao {
    override suspend fun findByVin(vin: String): QuadaRiaEntity? {
        // LIMIT 1 means that when several rows share a vin, only the first one the query returns
        // is mapped.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `charging_profile` WHERE `vin` = ? LIMIT 1", 1)
        statement.bindString(1, vin)
        // The statement is released after the single read, because this query runs only once.
        return CoroutinesRoom.execute(database, false, null, Callable { readProfile(statement, release = true) })
    }

    override fun observeByVin(vin: String): Flow<QuadaRiaEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `charging_profile` WHERE `vin` = ? LIMIT 1", 1)
        statement.bindString(1, vin)
        // The query runs again after each write to the table; the statement stays acquired for the flow's reruns.
        return CoroutinesRoom.createFlow(database, false, arrayOf("charging_profile"), Callable { readProfile(statement, release = false) })
    }

    override suspend fun deleteAll() = database.writeInTransaction("DELETE FROM `charging_profile`", emptyArray())

    /**
     * Reads at most the first row: an empty cursor gives null, so a vin with no profile yields
     * null and not an error.
     */
    private fun readProfile(statement: RoomSQLiteQuery, release: Boolean): QuadaRiaEntity? {
        val cursor = query(database, statement, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.toProfileEntity() else null
        } finally {
            cursor.close()
            // Only one-shot reads give the statement back, so a flow's reruns can bind-free reuse
            // it.
            if (release) statement.release()
        }
    }
}

private fun Cursor.toProfileEntity(): QuadaRiaEntity {
    // Checking isNull first keeps a NULL column as null rather than the 0 that getInt would
    // return.
    fun intOrNull(column: String) = getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getInt(it) }
    // Flags map any nonzero value to true, so 1 gives true, 0 gives false and NULL stays null.
    return QuadaRiaEntity(
        id = getLong(getColumnIndexOrThrow(this, "id")),
        profileId = getLong(getColumnIndexOrThrow(this, "profile_id")),
        vin = getString(getColumnIndexOrThrow(this, "vin")),
        name = getString(getColumnIndexOrThrow(this, "name")),
        settings = QuadaRiaSettingsEntity(
            minBatteryChargedState = intOrNull("settings_min_battery_charged_state"),
            targetChargedState = intOrNull("settings_target_charged_state"),
            isReducedCurrentActive = intOrNull("settings_reduced_current_active")?.let { it != 0 },
            isCableLockActive = intOrNull("settings_cable_lock_active")?.let { it != 0 },
        ),
    )
}
