/*
 * Serves two roles from the one constructor context. As a mapping function it attaches the given
 * ViewModelHost to BraveLinViewModel.instance and runs ContextInitializer on the stored context
 * before returning that view model. As a SupportSQLiteOpenHelper.Factory it builds a
 * FrameworkSQLiteOpenHelper for a named database.
 */
package database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.compose.util.ViewModelHost
import app.ui9.ContextInitializer
import db.sqlite.FrameworkSQLiteOpenHelper
import q.a_2

/**
 * Adapts a ViewModelHost into the shared BraveLinViewModel instance, and also builds SQLite
 * helpers for Room-style configurations.
 */
class SqliteOpenHelperFactory(val context: Context) : SupportSQLiteOpenHelper.Factory, a_2<ViewModelHost?, BraveLinViewModel?> {
    override fun apply_2(param: ViewModelHost?): BraveLinViewModel? {
        val service = param
        val viewModel = BraveLinViewModel.instance
        viewModel.host = service

        ContextInitializer.initialize(context)

        return viewModel
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = context
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty name is rejected with IllegalArgumentException before any helper exists;
        // only the name and callback are taken from the incoming configuration.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }

        val config = SupportSQLiteOpenHelper.Configuration(context, name, callback, true, true)
        return FrameworkSQLiteOpenHelper(context, name, callback, true, true)
    }
}
