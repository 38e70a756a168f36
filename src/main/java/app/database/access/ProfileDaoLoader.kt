package app.database.access

import app.animation2.ComposeErrors
import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import auth.logout.Scope
import kotlin.jvm.internal.Reflection

suspend fun ProfileDaoLoader(scope: Scope): Any {
  val loader = scope.get(
    null, ComposeErrors.qualifier(Reflection.factory, ApplicationDatabase::class.java, "null"), Loader::class
  ) as Loader<*>
  // The cast fails unless the loader yields an ApplicationDatabase; the profile DAO is returned
  // untyped.
  return (loader.load() as ApplicationDatabase).getProfileDao()
}
