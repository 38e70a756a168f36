/*
 * Resolves the ApplicationDatabase-qualified Loader from this scope, suspends on loading its first
 * database, and returns the capability DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getCapabilityDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getCapabilityDao()
