/*
 * Resolves the ApplicationDatabase-qualified Loader from this Koin scope, suspends loading its
 * first database, and returns the ventilation-timer DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getVentilationTimerDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getVentilationTimerDao()
