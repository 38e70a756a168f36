package database

import compose.ComposeErrors
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import kotlinx.coroutines.CoroutineScope
import app.loader.Loader
import scope.Scope

// Resolves the database loader registered under the ApplicationDatabase qualifier, waits for the database and returns its DAO.
fun loadAuxiliaryDao(scope: Scope): suspend CoroutineScope.() -> Any = {
    scope.inject<Loader<ApplicationDatabase>>(null, ComposeErrors.qualifierOf(ApplicationDatabase::class, "null"), Loader::class)
        .loadFirst().auxiliaryDao
}
