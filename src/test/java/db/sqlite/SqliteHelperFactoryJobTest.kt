/*
 * Opens the same named database twice through SqliteOpenHelperFactory with a callback that counts
 * its onCreate calls. A row is written through the first helper and read through the second,
 * showing the schema is created once and the file stays on disk.
 */
package db.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's SQLite helper factory, which opens its databases: the database named in the configuration, created by its
 * callback once, its rows kept when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class SqliteHelperFactoryJobTest {

    @Test
    fun `a database is created once under its name and opened again with its rows`() {
        // The count stays at 1 only if the second open finds the database already made.
        var created = 0
        // Version 1 on both opens means onUpgrade is never due; it is overridden only because the
        // callback class requires it.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) { created++; db.execSQL("CREATE TABLE note (text TEXT)") }
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val context = RuntimeEnvironment.getApplication()
        fun open() = SqliteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("notes.db").callback(callback).build())

        // use closes the first helper before the second open, so the row read later must come from
        // the stored file.
        open().use { it.writableDatabase.execSQL("INSERT INTO note VALUES (?)", arrayOf("kept")) }
        open().use { helper ->
            assertEquals("notes.db", helper.databaseName)
            helper.readableDatabase.query("SELECT text FROM note").use { assertEquals(true, it.moveToFirst()); assertEquals("kept", it.getString(0)) }
        }
        assertEquals(1, created)
        assertEquals(true, context.getDatabasePath("notes.db").exists())
    }
}
