// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library is built for Android only and
// does not load in the JVM that runs the app here: the factory opens the database through the platform's SQLite
// (androidx.sqlite's framework helper), without encryption; the passphrase is taken and not applied.
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(val passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory by FrameworkSQLiteOpenHelperFactory()

object SQLiteDatabase {
    /** The passphrase's bytes as SQLCipher keys a database with them: its characters in UTF-8. */
    @JvmStatic
    fun getBytes(data: CharArray): ByteArray = String(data).toByteArray(Charsets.UTF_8)
}
