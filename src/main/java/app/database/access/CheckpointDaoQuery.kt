/*
 * Suspends while the Loader registered under the ApplicationDatabase qualifier loads its first
 * database, then returns that database's checkpoint DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getCheckpointDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getCheckpointDao()
