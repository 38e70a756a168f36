/*
 * ViewModel factory that resolves instances from a Koin scope using the stored class and
 * qualifier, passing along the creation extras and any caller parameters.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.Qualifier
import app.typeinfo.StringValue
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.viewmodel.factory.AndroidParametersHolder as Provider2
import kotlin.reflect.KClass

internal class KoinViewModelFactory(
    private val kClass: KClass<*>,
    private val scope: Scope,
    qualifier: StringValue?,
    private val parameters: Function0<*>?
) : ViewModelProvider.Factory {

    private val qualifier: Qualifier? = qualifier

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A new holder is built on each create call, so every instance gets the extras of its own
        // request.
        val parametersHolder = Provider2(
            parameters as (() -> ParametersHolder)?, extras
        )
        // modelClass is not used here; the class comes from kClass, so callers must ask for a
        // matching type.
        return scope.get<T>(
            parameters = { parametersHolder },
            qualifier = qualifier,
            clazz = kClass
        )
    }
}
