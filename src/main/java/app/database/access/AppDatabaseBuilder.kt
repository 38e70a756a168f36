/*
 * Opens "app_database.db" with encryption enabled and ApplicationDatabase.MIGRATIONS through the
 * scope's DatabaseKeyManager. The cast throws ClassCastException if another type comes back.
 */
package app.database.access

import app.database.DatabaseKeyManager
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import org.koin.core.scope.Scope

suspend fun Scope.buildAppDatabase(): ApplicationDatabase = get<DatabaseKeyManager>().openEncryptedDatabase(
    name = "app_database.db",
    klass = ApplicationDatabase::class,
    migrations = ApplicationDatabase.MIGRATIONS,
    enableEncryption = true,
) as ApplicationDatabase
