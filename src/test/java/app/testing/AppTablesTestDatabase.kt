/*
 * Gives the tests a Room database with the token and recent_places tables, served through the
 * app's generated TokenDao_Impl. The _Impl class builds the parts Room otherwise generates. Its
 * open helper creates both tables on first open, its invalidation tracker covers the same two
 * tables, and clearAllTables empties them.
 */
package app.testing

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.auth.token.TokenDao
import cz.beldavik.prinenix.app.main.system.TokenDao_Impl

/**
 * The tables of the app's database that the job tests use (with the statements openhelper.CallbackFactory creates
 * them with), for the app's own DAOs; ApplicationDatabase's other tables are left out.
 */
abstract class AppTablesTestDatabase : RoomDatabase() {
    abstract fun tokenDao(): TokenDao
}

/**
 * Room's databaseBuilder looks for the class named after the database with _Impl appended, so this
 * name must match AppTablesTestDatabase.
 */
@Suppress("ClassName")
class AppTablesTestDatabase_Impl : AppTablesTestDatabase() {
    /**
     * Created on first use and then shared by every tokenDao() call.
     */
    private val dao by lazy { TokenDao_Impl(this) }

    override fun tokenDao(): TokenDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // recent_places is keyed by its timestamp, so two rows with the same
                        // timestamp conflict.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`type`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_places` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))")
                    }
                    // The schema has only version 1, so an upgrade has nothing to do.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )

    /**
     * The table names must match the ones created in onCreate for Room to track changes to them.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "token", "recent_places")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `token`")
        openHelper.writableDatabase.execSQL("DELETE FROM `recent_places`")
    }
}
