/*
 * Room data access for the recent_places table: it inserts or replaces one row, deletes every row,
 * and streams all rows newest first as a Flow. Both writes run through CoroutinesRoom.execute
 * inside a transaction. The read's query is built once, and Room runs it again each time it
 * reports a change to recent_places. The insertion adapter and the shared delete statement are
 * created once per instance and reused on every call.
 */
package app.lanrotix

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

internal class LanroTixDaoImpl(
  private val `__db`: RoomDatabase,
) {
  /**
   * Timestamp is the primary key, so INSERT OR REPLACE overwrites a row whose timestamp matches.
   * Two rows with the same id but different timestamps both stay.
   */
  private val insertionAdapterOfRecentPlaceEntity: EntityInsertionAdapter<RecentPlaceEntity> =
      object : EntityInsertionAdapter<RecentPlaceEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `recent_places` (`id`,`description`,`timestamp`) VALUES (?,?,?)"

    // Bind indexes start at 1 and must follow the column order written in createQuery.
    protected override fun bind(statement: SupportSQLiteStatement, entity: RecentPlaceEntity) {
      statement.bindString(1, entity.id)
      statement.bindString(2, entity.description)
      statement.bindLong(3, entity.timestamp)
    }
  }

  /**
   * The compiled DELETE is shared between calls, so each use must pair acquire with release.
   */
  private val __preparedStmtOfClearLanroTix: SharedSQLiteStatement = object : SharedSQLiteStatement(__db)
      {
    public override fun createQuery(): String = "DELETE FROM recent_places"
  }

  public suspend fun insertRecentPlace(place: RecentPlaceEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // If insert throws before setTransactionSuccessful, endTransaction rolls the write back.
      __db.beginTransaction()
      try {
        insertionAdapterOfRecentPlaceEntity.insert(place)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public suspend fun clearLanroTix(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // Release sits in the outer finally, so the statement goes back to the shared pool even when
      // the transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearLanroTix.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearLanroTix.release(_stmt)
      }
    }
  })

  public fun getLanroTix(): Flow<List<RecentPlaceEntity>> {
    val _sql: String = "SELECT * FROM recent_places ORDER BY timestamp DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Passing false means the query runs outside a transaction. Any write to the listed table
    // makes Room call this Callable again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("recent_places"), object :
        Callable<List<RecentPlaceEntity>> {
      public override fun call(): List<RecentPlaceEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // This throws if a column is absent, so the entity's column names must match the table.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _result: MutableList<RecentPlaceEntity> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: RecentPlaceEntity
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_columnIndexOfDescription)
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp)
            _item = RecentPlaceEntity(_tmpId, _tmpDescription, _tmpTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The same acquired query serves every re-run, so it is released only when this Callable is
      // finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
