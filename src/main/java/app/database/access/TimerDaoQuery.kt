/*
 * Loads the first ApplicationDatabase through the type-qualified Loader resolved from this scope,
 * suspending meanwhile, and returns its timer DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getTimerDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getTimerDao()
