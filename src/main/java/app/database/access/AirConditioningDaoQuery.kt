/*
 * Suspends while the Koin Loader qualified by ApplicationDatabase loads its first database, then
 * returns that database's air-conditioning DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getAirConditioningDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getAirConditioningDao()
