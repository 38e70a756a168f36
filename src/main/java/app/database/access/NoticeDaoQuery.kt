/*
 * Suspends until the ApplicationDatabase-qualified Loader yields its first database, then returns
 * that database's notice DAO from it.
 */
package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import org.koin.core.scope.Scope

suspend fun Scope.getNoticeDao() = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getNoticeDao()
