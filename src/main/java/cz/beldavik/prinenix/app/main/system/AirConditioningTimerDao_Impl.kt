/*
 * Reads and writes air conditioning timers in Room, keyed by vehicle vin. Blocking calls check
 * first that they are not made inside a suspending transaction. Writes go through a transaction,
 * and reads map each cursor row to an entity by column name.
 */
package cz.beldavik.prinenix.app.main.system

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import app.airconditioning.AirConditioningTimerDao
import app.airconditioning.AirConditioningTimerEntity
import app.phrase.PhraseHelper
import solbevo.data.MultiEntityInsertionAdapter

/**
 * Room implementation of [AirConditioningTimerDao] on the air_conditioning_timers table, with
 * the table's shared insert adapter.
 */
internal class AirConditioningTimerDao_Impl(private val __db: RoomDatabase) : AirConditioningTimerDao {
    private val insertionAdapter = MultiEntityInsertionAdapter(__db, this, 19)

    /**
     * The delete statement is compiled once and shared across calls instead of being rebuilt each
     * time.
     */
    private val preparedStmtOfDeleteByVin = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM air_conditioning_timers WHERE vin = ?"
    }

    override fun upsert(timer: AirConditioningTimerEntity) {
        __db.assertNotSuspendingTransaction()
        // The insert runs inside a transaction, so a failure leaves no partial write.
        __db.runInTransaction(Runnable { insertionAdapter.insert(timer) })
    }

    override fun deleteByVin(vin: String) {
        __db.assertNotSuspendingTransaction()
        DaoStatements.update(__db, preparedStmtOfDeleteByVin) { it.bindString(1, vin) }
    }

    override fun getByVin(vin: String): List<AirConditioningTimerEntity> {
        // One bind argument; the vin fills the single placeholder.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM air_conditioning_timers WHERE vin = ?", 1)
        statement.bindString(1, vin)
        __db.assertNotSuspendingTransaction()
        return DaoStatements.read(__db, statement, true) { cursor ->
            val timers = ArrayList<AirConditioningTimerEntity>(cursor.count)
            while (cursor.moveToNext()) timers.add(readTimer(cursor))
            timers
        }
    }

    // One query for all the vins, in one transaction; the rows are grouped by vin in query order.
    override fun getByVin(vin: Set<String>): Map<String, List<AirConditioningTimerEntity>> {
        // There is one placeholder per vin. For three vins the clause becomes "IN (?,?,?)".
        val sql = "SELECT * FROM air_conditioning_timers WHERE vin IN (" + vin.joinToString(",") { "?" } + ")"
        val statement = RoomSQLiteQuery.acquire(sql, vin.size)
        // SQLite bind indexes start at 1, so the vin at index 0 binds to position 1.
        vin.forEachIndexed { index, value -> statement.bindString(index + 1, value) }
        __db.assertNotSuspendingTransaction()
        return __db.runInTransaction(java.util.concurrent.Callable {
            DaoStatements.read(__db, statement, true) { cursor ->
                val byVin = LinkedHashMap<String, MutableList<AirConditioningTimerEntity>>()
                while (cursor.moveToNext()) {
                    val timer = readTimer(cursor)
                    // A vin with no rows never gets a key, so a missing key means that vin has no
                    // timers.
                    byVin.getOrPut(timer.vin) { ArrayList() }.add(timer)
                }
                byVin
            }
        })
    }

    /**
     * A non-zero enabled value means true. The time text is parsed, and a parse result of null
     * throws IllegalStateException.
     */
    private fun readTimer(cursor: Cursor): AirConditioningTimerEntity = AirConditioningTimerEntity(
        cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(getColumnIndexOrThrow(cursor, "vin")),
        cursor.getInt(getColumnIndexOrThrow(cursor, "enabled")) != 0,
        checkNotNull(PhraseHelper.parseLocalTime(cursor.getString(getColumnIndexOrThrow(cursor, "time")))),
        cursor.getString(getColumnIndexOrThrow(cursor, "type")),
        cursor.getString(getColumnIndexOrThrow(cursor, "days")),
    )
}
