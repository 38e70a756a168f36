/*
 * Suspends while the ApplicationDatabase-qualified Loader from this scope loads its first
 * database, then returns that database's QuadaRia DAO.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getQuadaRiaDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getQuadaRiaDao()
