/*
 * Fetches the profile DAO from the database obtained through a loader resolved from a Koin scope.
 */
package app.database.access

import app.loader.load
import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import org.koin.core.scope.Scope
import app.typeinfo.typeQualifier

suspend fun ProfileDaoLoader(scope: Scope): Any {
  val loader = scope.get(
    Loader::class, typeQualifier<ApplicationDatabase>()
  ) as Loader
  // Throws ClassCastException if load returns anything other than an ApplicationDatabase.
  return (loader.load() as ApplicationDatabase).getProfileDao()
}
