/*
 * Stores ordered vehicles and their order check points through Room and reads them back. Each read
 * joins a vehicle row to its check points with a second query per vehicle. Reads run inside a
 * transaction, so both tables give one consistent view. The observe methods return flows that Room
 * re-runs whenever order_checkpoint or ordered_vehicle changes. The one-shot lookup and deleteAll
 * suspend, while the save methods block and assert that they are not called from inside a
 * suspending transaction.
 */
package cz.beldavik.prinenix.app.main.system

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import app.commission.query.CheckPointDao
import app.commission.query.OrderCheckpointEntity
import app.commission.query.OrderedVehicleDetailEntity
import app.commission.query.OrderedVehicleEntity
import app.commission.query.OrderedVehicleSpecificationEntity
import app.vehicle.delivery.ActivationStatus
import app.vehicle.delivery.OrderStatus
import converters.DateConverter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import solbevo.data.MultiEntityInsertionAdapter

/**
 * Room implementation of [CheckPointDao]: ordered vehicles with their check points, written with
 * the shared insert adapters of the order_checkpoint (24) and ordered_vehicle (25) tables.
 */
internal class CheckPointDao_Impl(private val __db: RoomDatabase) : CheckPointDao {
    /**
     * Turns the stored date strings into LocalDate values for every date column read here.
     */
    private val dateConverter = DateConverter()
    private val checkpointAdapter = MultiEntityInsertionAdapter(__db, this, 24)
    private val orderedVehicleAdapter = MultiEntityInsertionAdapter(__db, this, 25)

    // The vehicle row and its check points are read in one transaction, so they agree.
    override fun observeSingleBy(commissionId: String): Flow<OrderedVehicleDetailEntity?> {
        // In SQL, IS compares the way = does but is also true when both sides are null. The bound
        // id is a non-null string, so this acts as equality.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ordered_vehicle where ? is commissionId", 1)
        statement.bindString(1, commissionId)
        // The second argument asks Room to run the query in a transaction. The table list decides
        // which writes make the flow emit again.
        return CoroutinesRoom.createFlow(__db, true, arrayOf("order_checkpoint", "ordered_vehicle"), Callable {
            __db.runInTransaction(Callable {
                DaoStatements.read(__db, statement, false) { cursor ->
                    if (cursor.moveToFirst()) {
                        val vehicle = readVehicle(cursor)
                        // The check points come from their own query on the same connection,
                        // inside this transaction.
                        OrderedVehicleDetailEntity(vehicle, loadCheckPoints(vehicle.commissionId))
                    } else {
                        null
                    }
                }
            })
        })
    }

    override fun save(checkPoints: List<OrderCheckpointEntity>) {
        __db.assertNotSuspendingTransaction()
        // All check points of the list are inserted in one transaction, so a failing row leaves
        // none of them stored.
        __db.runInTransaction(Runnable { checkpointAdapter.insert(checkPoints) })
    }

    override fun save(entity: OrderedVehicleEntity) {
        __db.assertNotSuspendingTransaction()
        // The single vehicle is inserted in a transaction through the ordered_vehicle adapter.
        __db.runInTransaction(Runnable { orderedVehicleAdapter.insert(entity) })
    }

    // Every ordered vehicle with its check points, read in one transaction; re-emitted after each write.
    override fun observeAll(): Flow<List<OrderedVehicleDetailEntity>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ordered_vehicle", 0)
        return CoroutinesRoom.createFlow(__db, true, arrayOf("order_checkpoint", "ordered_vehicle"), Callable {
            __db.runInTransaction(Callable {
                DaoStatements.read(__db, statement, false) { cursor ->
                    val vehicles = ArrayList<OrderedVehicleDetailEntity>()
                    // Each vehicle costs one more query for its check points, so five vehicles run
                    // six queries.
                    while (cursor.moveToNext()) {
                        val vehicle = readVehicle(cursor)
                        vehicles.add(OrderedVehicleDetailEntity(vehicle, loadCheckPoints(vehicle.commissionId)))
                    }
                    vehicles
                }
            })
        })
    }

    override suspend fun deleteAll() {
        // This runs on Room's executor inside a transaction and suspends until the delete
        // finishes.
        CoroutinesRoom.execute(__db, true, Callable {
            val statement = __db.compileStatement("DELETE FROM ordered_vehicle")
            __db.beginTransaction()
            try {
                // The transaction is marked successful only after the delete runs; if it throws,
                // endTransaction rolls it back.
                statement.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                // The transaction is ended and the statement closed on every path, including on
                // failure.
                __db.endTransaction()
                statement.close()
            }
        })
    }

    // The one ordered vehicle stored under the id, with its check points, or null.
    override suspend fun invoke(commissionId: String): OrderedVehicleDetailEntity? {
        // This uses plain = and not the IS form of observeSingleBy; the two agree for the non-null
        // id bound here.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ordered_vehicle WHERE commissionId = ?", 1)
        statement.bindString(1, commissionId)
        // The cancellation signal lets cancelling the calling coroutine cancel the running query.
        return CoroutinesRoom.execute(__db, true, createCancellationSignal(), Callable {
            DaoStatements.read(__db, statement, true) { cursor ->
                if (cursor.moveToFirst()) {
                    val vehicle = readVehicle(cursor)
                    OrderedVehicleDetailEntity(vehicle, loadCheckPoints(vehicle.commissionId))
                } else {
                    null
                }
            }
        })
    }

    private fun loadCheckPoints(commissionId: String): List<OrderCheckpointEntity> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT `id`,`orderStatus`,`date`,`startEstimatedDate`,`endEstimatedDate`,`commissionId` FROM `order_checkpoint` WHERE `commissionId` IN (?)", 1)
        statement.bindString(1, commissionId)
        return DaoStatements.read(__db, statement, true) { cursor ->
            val checkPoints = ArrayList<OrderCheckpointEntity>()
            while (cursor.moveToNext()) {
                // OrderStatus.valueOf throws IllegalArgumentException for a stored name that no
                // enum entry has.
                checkPoints.add(OrderCheckpointEntity(
                    cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
                    OrderStatus.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "orderStatus"))),
                    date(cursor, "date"),
                    date(cursor, "startEstimatedDate"),
                    date(cursor, "endEstimatedDate"),
                    cursor.getString(getColumnIndexOrThrow(cursor, "commissionId")),
                ))
            }
            checkPoints
        }
    }

    // The embedded specification is null when all its columns are null.
    private fun readVehicle(cursor: Cursor): OrderedVehicleEntity {
        // The indexes are listed in the specification constructor's order, so position i in this
        // list is argument i.
        val specColumns = listOf("spec_model", "spec_trimLevel", "spec_engine", "spec_exteriorColor", "spec_interiorColor",
            "spec_batteryCapacity", "spec_maxPerformanceInKW", "spec_wltpRangeInM", "spec_consumptionInLitPer100km",
            "spec_consumptionInkWhPer100km", "spec_consumptionInKgPer100km").map { getColumnIndexOrThrow(cursor, it) }
        fun text(i: Int) = DaoStatements.stringOrNull(cursor, specColumns[i])
        // A null column stays null and is not read as 0, which getInt would give.
        fun int(i: Int) = if (cursor.isNull(specColumns[i])) null else cursor.getInt(specColumns[i])
        fun double(i: Int) = if (cursor.isNull(specColumns[i])) null else cursor.getDouble(specColumns[i])
        // For example, a row with only spec_model set still builds a specification, with the other
        // ten fields null.
        val specification = if (specColumns.all { cursor.isNull(it) }) null else OrderedVehicleSpecificationEntity(
            text(0), text(1), text(2), text(3), text(4), int(5), int(6), int(7), double(8), double(9), double(10),
        )
        // The vin and dealerId may be null, while commissionId and name are read as stored.
        return OrderedVehicleEntity(
            cursor.getString(getColumnIndexOrThrow(cursor, "commissionId")),
            cursor.getString(getColumnIndexOrThrow(cursor, "name")),
            DaoStatements.stringOrNull(cursor, getColumnIndexOrThrow(cursor, "vin")),
            DaoStatements.stringOrNull(cursor, getColumnIndexOrThrow(cursor, "dealerId")),
            cursor.getInt(getColumnIndexOrThrow(cursor, "priority")),
            ActivationStatus.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "activationStatus"))),
            OrderStatus.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "orderStatus"))),
            date(cursor, "startDeliveryDate"),
            date(cursor, "endDeliveryDate"),
            specification,
        )
    }

    /**
     * A null column passes null to the converter.
     */
    private fun date(cursor: Cursor, column: String) =
        dateConverter.toLocalDate(DaoStatements.stringOrNull(cursor, getColumnIndexOrThrow(cursor, column)))
}
