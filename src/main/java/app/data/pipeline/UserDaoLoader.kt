package app.data.pipeline

import api.services.ScopeLoader
import app.loader.Loader
import app.typeinfo.typeQualifier
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import org.koin.core.scope.Scope

/**
 * The loader that [UserRepository] reads its [UserDao] through (its `api`): the user DAO of the app database
 * that the loader under the ApplicationDatabase qualifier opens.
 */
fun userDaoLoader(scope: Scope): Loader = ScopeLoader(scope) {
    get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getStatusDao()
}
