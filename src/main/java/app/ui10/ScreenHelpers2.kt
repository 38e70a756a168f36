/*
 * Holds a tariff-selection composable and a SQLite argument binder. The composable builds a
 * CheckoutViewModel via ViewModelFactory with the container from LocalAppContainer, collects its
 * state, and passes each value and onUiEvent to a remembered renderer. bindArguments walks an
 * argument array and binds each element to a SupportSQLiteProgram according to its runtime type.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.sqlite.db.SupportSQLiteProgram
import common.LocalAppContainer
import auth.logout.AppContainer
import reflect.types.ClickAction
import app.mlb.dispatch.CheckoutViewModel
import viewmodels.ViewModelFactory

object ScreenHelpers2 {
    @Composable
    fun TariffSelectionScreen(name: String, action: ClickAction) {
        val viewModelCreator = { container: AppContainer -> CheckoutViewModel(action, name, container) }
        val viewModel: CheckoutViewModel =
            viewModel(factory = ViewModelFactory(viewModelCreator, LocalAppContainer.current))
        val renderer = rememberScreenRenderer()
        val value by viewModel.state.collectAsState()

        renderer.renderBody(value, viewModel::onUiEvent)
    }

    fun bindArguments(statement: SupportSQLiteProgram, args: Array<Any?>?) {
        // A null array binds nothing and leaves the program untouched.
        if (args != null) {
            // SQLite parameter indexes start at 1, so array element k binds to index k+1; the
            // index advances once per element, nulls included.
            var index = 1
            for (arg in args) {
                // Float widens to double and Int, Short and Byte widen to long, because the
                // program offers only long, double, string, blob and null binders; Boolean becomes
                // 1 or 0. For example [true, 3, "x"] binds 1L at 1, 3L at 2 and "x" at 3.
                when (arg) {
                    null -> {
                        statement.bindNull(index)
                    }
                    is ByteArray -> {
                        statement.bindBlob(index, arg)
                    }
                    is Float -> {
                        statement.bindDouble(index, arg.toDouble())
                    }
                    is Double -> {
                        statement.bindDouble(index, arg)
                    }
                    is Long -> {
                        statement.bindLong(index, arg)
                    }
                    is Int -> {
                        statement.bindLong(index, arg.toLong())
                    }
                    is Short -> {
                        statement.bindLong(index, arg.toLong())
                    }
                    is Byte -> {
                        statement.bindLong(index, arg.toLong())
                    }
                    is String -> {
                        statement.bindString(index, arg)
                    }
                    is Boolean -> {
                        statement.bindLong(index, if (arg) 1L else 0L)
                    }
                    else -> {
                        // Any other type, such as a Char, stops binding with an exception, and
                        // parameters bound before it stay bound.
                        throw IllegalArgumentException(
                            "Cannot bind $arg at index $index " +
                                    "Supported types: Null, ByteArray, Float, Double, Long, Int, " +
                                    "Short, Byte, String"
                        )
                    }
                }
                index++
            }
        }
    }
}
