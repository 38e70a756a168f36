/*
 * Module-internal: suspends while the ApplicationDatabase-qualified Loader loads its first
 * database, then hands back that database's aux-heating DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

internal suspend fun Scope.getAuxHeatingDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getAuxHeatingDao()
