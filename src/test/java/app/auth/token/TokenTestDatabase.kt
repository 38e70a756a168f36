package app.auth.token

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import cz.beldavik.prinenix.app.main.system.TokenDao_Impl

/**
 * The token table of the app's database (the statement openhelper.CallbackFactory creates it with) with the app's
 * own TokenDao_Impl on it; ApplicationDatabase itself does not compile yet, so its other 30 tables are left out.
 */
abstract class TokenTestDatabase : RoomDatabase() {
    abstract fun tokenDao(): TokenDao
}

@Suppress("ClassName")
class TokenTestDatabase_Impl : TokenTestDatabase() {
    private val dao by lazy { TokenDao_Impl(this) }

    override fun tokenDao(): TokenDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `token` (`type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`type`))"
                    )
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "token")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `token`")
    }
}
