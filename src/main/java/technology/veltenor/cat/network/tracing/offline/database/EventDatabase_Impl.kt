/*
 * Implements EventDatabase on Room. createOpenHelper connects a RoomOpenHelper, built with the
 * callback factory, to the configured SQLite helper factory. The invalidation tracker watches the
 * single "event" table, and the DAO is created once per instance on first use. The internal hooks
 * pass open-helper lifecycle events on to registered callbacks. onDatabaseOpened stores the
 * database and starts invalidation tracking, so it must run before queries.
 */
package technology.veltenor.cat.network.tracing.offline.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import eventschema.CallbackFactory
import eventstore.OfflineEventDao

@Suppress("ClassName", "DEPRECATION")
internal class EventDatabase_Impl : EventDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to eventDao share one
   * instance.
   */
  private val _eventDao: Lazy<OfflineEventDao> = lazy {
    OfflineEventDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, CallbackFactory(this),
        "d9dfb9c7242ddd2a6d926b92b4445acd", "0bddfb67e8f1e80badee492d38f43482")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no shadow tables or views, leaving "event" as the only
    // tracked table.
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "event")
  }

  /**
   * Returns fresh empty collections: this database declares no auto-migrations and no migration
   * specs.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet()

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(OfflineEventDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun eventDao(): OfflineEventDao = _eventDao.value

  /** Empties the event table in one transaction, then compacts the file. */
  override fun clearAllTables() {
    // Rejects the call on the main thread before any write starts.
    super.assertNotMainThread()
    val db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      db.execSQL("DELETE FROM `event`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, so the checkpoint happens even if the delete failed; the cursor is closed
      // at once because only the side effect matters.
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM")
      }
    }
  }

  /** Called by the open helper once the database file was created. */
  internal fun onDatabaseCreated(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onCreate(db) }
  }

  /** Called by the open helper each time the database is opened, before it is used. */
  internal fun onDatabaseOpened(db: SupportSQLiteDatabase) {
    // The database must be stored before the tracker starts and the callbacks run, so that both
    // see the open database.
    mDatabase = db
    internalInitInvalidationTracker(db)
    mCallbacks?.forEach { it.onOpen(db) }
  }

  /** Called by the open helper after a destructive migration dropped the table. */
  internal fun onTablesDropped(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onDestructiveMigration(db) }
  }
}
