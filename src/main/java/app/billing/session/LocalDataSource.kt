package app.billing.session

import solbevo.data.MultiEntityInsertionAdapter as InsertionAdapter
import androidx.room.RoomDatabase
import app.subtitle.SubtitleDecoderFactory as MutableListCodec
import belrozo.DeleteQuery
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.background.BackgroundTask
import app.background.DatabaseOwner
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import widget.WidgetEntity

/**
 * Holds the database together with the insertion adapter and delete statement built against it,
 * all created once per instance.
 */
public class LocalDataSource(__db: RoomDatabase) : DatabaseOwner {
    @JvmField
    val chargeEventMapper: MutableListCodec = MutableListCodec(23)

    @JvmField
    val __db: RoomDatabase = __db

    @JvmField
    val __insertionAdapterOfVehicleSoHEntity: InsertionAdapter = InsertionAdapter(__db, this, 11)

    @JvmField
    val __preparedStmtOfClearVehicleSoHData: DeleteQuery = DeleteQuery(__db, 7)

    /** The database the statements above were built against. */
    override val database: RoomDatabase get() = __db

    /** The stored widget row (there is at most one), emitted again on every write to the table. */
    @Suppress("UNCHECKED_CAST")
    fun observe(): Flow<WidgetEntity?> = CoroutinesRoom.createFlow(
        __db, false, arrayOf("widget"),
        BackgroundTask(23, this, RoomSQLiteQuery.acquire("SELECT * FROM widget LIMIT 1", 0), false)
    ) as Flow<WidgetEntity?>

    /** Drops the stored widget row ("DELETE from widget") in one transaction. */
    suspend fun catchUp() {
        CoroutinesRoom.execute(__db, true, Callable {
            val statement = __preparedStmtOfClearVehicleSoHData.acquire()
            try {
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfClearVehicleSoHData.release(statement)
            }
        })
    }

    /** Writes the widget row, replacing the row of the same id. */
    suspend fun insert(entity: WidgetEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfVehicleSoHEntity.insert(entity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
