/*
 * Module-internal: loads the first ApplicationDatabase through the type-qualified Loader from this
 * scope, suspending meanwhile, and returns the charging-time DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

internal suspend fun Scope.getChargingTimeDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getChargingTimeDao()
