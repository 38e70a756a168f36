/*
 * Opens a Room database, optionally encrypted with SQLCipher using a passphrase kept in
 * preferences under "database_phrase". openEncryptedDatabase calls loadOrCreatePassphrase, which
 * returns the stored value or falls back to generatePassphrase; that method saves its result
 * before returning it, so later opens reuse the same key. After building, a probe query forces the
 * file open. If SQLite reports that the existing file is not a database, the file is deleted and
 * the database is rebuilt.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data2.PreferencesRepository
import app.ui10.databaseBuilder
import app.ui9.StateUpdater
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.security.SecureRandom
import kotlin.reflect.KClass

class DatabaseKeyManager(
    private val context: Context,
    private val preferences: PreferencesRepository,
    private val random: SecureRandom
) {
    suspend fun openEncryptedDatabase(
        name: String,
        klass: KClass<*>,
        migrations: Array<Migration>,
        enableEncryption: Boolean
    ): RoomDatabase {
        val classRef = klass.java as Class<RoomDatabase>
        val builder = databaseBuilder(context, classRef, name)
        if (enableEncryption) {
            val passphrase = loadOrCreatePassphrase()
            // SQLiteDatabase.getBytes turns the passphrase characters into the key bytes that
            // SupportFactory uses to open the file.
            val bytes = SQLiteDatabase.getBytes(passphrase.toCharArray())
            builder.openHelperFactory(SupportFactory(bytes))
        }
        builder.addMigrations(*migrations)
        // When no migration path matches the stored schema version, Room drops and recreates the
        // tables instead of failing.
        builder.fallbackToDestructiveMigration()
        var database = builder.build()
        try {
            val encodedName = SimpleSQLiteQuery("SELECT 1")
            // Room opens lazily, so this query makes a wrong key or damaged file fail here rather
            // than on first DAO use.
            database.openHelper.writableDatabase.query(encodedName).close()
        } catch (error: SQLiteException) {
            StateUpdater.report(builder, DatabaseErrorFactory(error, 0))
            val message = error.message
            // Only this message starts recovery; any other SQLiteException is reported and the
            // first instance is still returned.
            if (message != null && message.contains("file is not a database", ignoreCase = true)) {
                val folder = context.databaseList()
                // The file is deleted only if the name appears in the app's database directory
                // listing.
                if (name in folder) {
                    // An unreadable file is dropped and the database is built again
                    database.close()
                    context.deleteDatabase(name)
                    StateUpdater.report(builder, DatabaseErrorFactory(error, 1))
                    // The first instance is closed, and the method returns the rebuilt
                    // database.
                    database = builder.build()
                }
            }
        }

        return database
    }

    suspend fun generatePassphrase(): String {
        val charPool = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz|!£\$%&/=@#(){}"
        val builder = java.lang.StringBuilder()
        // The length ranges from 30 to 127 characters: a draw of 0 gives 30 and a draw of 97 gives
        // 127.
        val length = random.nextInt(98) + 30

        var i = 0
        while (i < length) {
            builder.append(charPool[random.nextInt(charPool.length)])
            i++
        }

        val result = builder.toString()
        // Any earlier passphrase is overwritten, so a file keyed with the old value can no longer
        // be opened.
        preferences.setString("database_phrase", result)
        return result
    }

    suspend fun loadOrCreatePassphrase(): String {
        val stored = preferences.getString("database_phrase")
        return stored ?: generatePassphrase()
    }
}
