/*
 * Reads, inserts, clears and updates fuel-level rows keyed by vin and fuel type, each call running
 * on Room's coroutine executor through CoroutinesRoom.execute. The read acquires a fresh query,
 * binds its two arguments and maps the first row through DaoStatements.read, which closes the
 * cursor and releases the query. The writes run with the transaction flag on. The delete-all and
 * the date update reuse the shared statements through DaoStatements.update, which binds, executes
 * in a transaction and releases the statement. Dates are stored as text through DateConverter.
 */
package cz.beldavik.prinenix.app.main.system

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.fuel.level.FuelLevelDao
import app.fuel.level.VehicleFuelLevelEntity
import belrozo.DeleteQuery
import converters.DateConverter
import java.time.LocalDate
import java.util.concurrent.Callable
import solbevo.data.MultiEntityInsertionAdapter

/**
 * Room implementation of [FuelLevelDao] on the vehicle_fuel_level table, with the shared insert
 * adapter and statements of that table.
 */
internal class FuelLevelDao_Impl(private val __db: RoomDatabase) : FuelLevelDao() {
    private val dateConverter = DateConverter()
    private val insertionAdapter = MultiEntityInsertionAdapter(__db, this, 14)
    private val updateNotificationDate = DeleteQuery(__db, 10)
    private val deleteAll = DeleteQuery(__db, 11)

    /**
     * Initializers run in declaration order, so this block sees the statement already built above.
     */
    init {
        // The notification-date update as the DAO's Java transaction task (UpdateVehicleStatus) runs it.
        deleteAdapter = updateNotificationDate
        database = __db
    }

    override suspend fun getFuelLevel(vin: String, fuelType: String): VehicleFuelLevelEntity? {
        // The argument count 2 matches the two placeholders; binding indexes start at 1.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_fuel_level WHERE vin = ? AND fuel_type = ?", 2)
        statement.bindString(1, vin)
        statement.bindString(2, fuelType)
        return CoroutinesRoom.execute(__db, false, Callable {
            // Passing true releases this per-call query after mapping, even when mapping throws.
            DaoStatements.read(__db, statement, true) { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first matching row is mapped; a null date column reaches
                    // toLocalDate as null.
                    VehicleFuelLevelEntity(
                        cursor.getString(getColumnIndexOrThrow(cursor, "vin")),
                        cursor.getString(getColumnIndexOrThrow(cursor, "fuel_type")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "fuel_level_pct")),
                        dateConverter.toLocalDate(DaoStatements.stringOrNull(cursor, getColumnIndexOrThrow(cursor, "last_notification_date"))),
                    )
                } else {
                    null
                }
            }
        })
    }

    override suspend fun insertFuelLevel(entity: VehicleFuelLevelEntity) = CoroutinesRoom.execute(__db, true, Callable {
        // The adapter's insert runs inside its own transaction.
        __db.runInTransaction(Runnable { insertionAdapter.insert(entity) })
    })

    override suspend fun deleteAllFuelLevels() = CoroutinesRoom.execute(__db, true, Callable {
        // The statement has no arguments, so nothing is bound.
        DaoStatements.update(__db, deleteAll) { }
    })

    // Bind order of the shared statement: date, vin, fuel type.
    override suspend fun updateLastNotificationDate(vin: String, fuelType: String, date: LocalDate?) =
        CoroutinesRoom.execute(__db, true, Callable {
            DaoStatements.update(__db, updateNotificationDate) { stmt ->
                val text = dateConverter.dateToString(date)
                // A null date stores SQL NULL, since bindString takes no null.
                if (text == null) stmt.bindNull(1) else stmt.bindString(1, text)
                stmt.bindString(2, vin)
                stmt.bindString(3, fuelType)
            }
        })
}
