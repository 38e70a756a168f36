package eventschema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import technology.veltenor.cat.network.tracing.offline.database.EventDatabase_Impl

/**
 * Creates, opens and checks the offline event database at schema version 1: the one table `event`
 * that keeps the events which could not be sent yet.
 */
internal class CallbackFactory(private val database: EventDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_EVENT_TABLE)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `event`")
        database.onTablesDropped(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onDatabaseCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    /** The table is valid when it exists with every column of the entity; else the first missing ones are named. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val found = mutableSetOf<String>()
        db.query("PRAGMA table_info(`event`)").use { cursor ->
            val name = cursor.getColumnIndexOrThrow("name")
            while (cursor.moveToNext()) found += cursor.getString(name)
        }
        val missing = COLUMNS - found
        return if (missing.isEmpty()) {
            RoomOpenHelper.ValidationResult(true, null)
        } else {
            RoomOpenHelper.ValidationResult(false, "event: missing columns $missing")
        }
    }

    companion object {
        const val CREATE_EVENT_TABLE =
            "CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `toadStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        val COLUMNS = setOf("id", "eventType", "payload", "timestamp", "toadStamp")
    }
}
