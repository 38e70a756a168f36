package database

import app.typeinfo.typeQualifier
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import kotlinx.coroutines.CoroutineScope
import app.loader.Loader
import org.koin.core.scope.Scope

// Resolves the database loader registered under the ApplicationDatabase qualifier, waits for the database and returns its DAO.
fun loadPreferencesDao(scope: Scope): suspend CoroutineScope.() -> Any = {
    scope.get<Loader>(typeQualifier<ApplicationDatabase>())
        .loadFirst<ApplicationDatabase>().getPreferencesDao()
}
