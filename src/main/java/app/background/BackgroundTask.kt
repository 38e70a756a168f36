package app.background

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.route.BatteryLevelEntity
import app.route.RouteDatabaseHolder
import app.route.RouteSettingsEntity
import androidx.room.RoomDatabase
import java.time.OffsetDateTime
import widget.WidgetEntity
import java.util.concurrent.Callable

/**
 * A database task run by the Room helpers (CoroutinesRoom.execute / createFlow): [kind] selects the work
 * on [owner] (the DAO holder) with [argument] (an entity to write or a query to read); [releaseQuery]
 * releases a read query once it has run.
 * 7: writes a route settings row; 8: reads the first route settings row (null when there is none);
 * 23: reads the first widget row (null when there is none).
 */
class BackgroundTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val releaseQuery: Boolean,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        7 -> {
            val dao = owner as RouteDatabaseHolder
            dao.database.beginTransaction()
            try {
                dao.settingsDao.insert(argument as RouteSettingsEntity)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
            Unit
        }
        8 -> {
            val dao = owner as RouteDatabaseHolder
            val statement = argument as RoomSQLiteQuery
            val cursor = query(dao.database, statement, false, null)
            try {
                if (cursor.moveToFirst()) {
                    fun int(column: String) = cursor.getInt(getColumnIndexOrThrow(cursor, column))
                    fun flag(column: String) = int(column) != 0
                    RouteSettingsEntity(
                        int("id"),
                        flag("includeFerries"),
                        flag("includeMotorways"),
                        flag("includeTollRoads"),
                        flag("includeBorderCrossings"),
                        BatteryLevelEntity(int("deprature_percentage"), flag("deprature_enabled")),
                        BatteryLevelEntity(int("charging_percentage"), flag("charging_enabled")),
                        BatteryLevelEntity(int("arrival_percentage"), flag("arrival_enabled")),
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                if (releaseQuery) statement.release()
            }
        }
        23 -> {
            val dao = owner as DatabaseOwner
            val statement = argument as RoomSQLiteQuery
            val cursor = query(dao.database, statement, false, null)
            try {
                if (cursor.moveToFirst()) {
                    fun index(column: String) = getColumnIndexOrThrow(cursor, column)
                    fun string(column: String) = index(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
                    fun int(column: String) = index(column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                    WidgetEntity(
                        cursor.getInt(index("id")),
                        cursor.getString(index("name")),
                        string("render"),
                        string("licencePlate"),
                        int("isDoorLocked")?.let { it != 0 },
                        cursor.getInt(index("isCharging")) != 0,
                        int("drivingRange"),
                        int("remainingCharging"),
                        int("battery"),
                        string("parkingAddress"),
                        string("parkingMapUrl"),
                        cursor.getInt(index("isInMotion")) != 0,
                        string("updated")?.let { OffsetDateTime.parse(it) }
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL."),
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                if (releaseQuery) statement.release()
            }
        }
        else -> throw IllegalArgumentException("no database task of kind $kind")
    }
}

/** A DAO holder whose reads a [BackgroundTask] runs: it hands out the database its statements belong to. */
interface DatabaseOwner {
    val database: RoomDatabase
}
