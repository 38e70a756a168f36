/*
 * Resolves the Loader qualified by ApplicationDatabase, suspends while it loads its first
 * database, and returns the ordered-vehicle DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getOrderedVehicleDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getOrderedVehicleDao()
