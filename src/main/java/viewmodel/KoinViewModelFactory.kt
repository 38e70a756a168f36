package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.functions.Function0
import app.typeinfo.Qualifier
import app.typeinfo.StringValue
import injection.Scope
import parameters.Provider2
import reflect.types.KClassRef

internal class KoinViewModelFactory(
    private val kClass: KClassRef,
    private val scope: Scope,
    qualifier: StringValue?,
    private val parameters: Function0<*>?
) : ViewModelProvider.Factory {

    private val qualifier: Qualifier? = qualifier

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Bundles the optional parameter supplier with the creation extras so that resolution can
        // read both.
        val parametersHolder = Provider2(
            parameters, extras
        )
        // Resolution uses the class and qualifier given at construction, within the stored scope.
        return scope.resolveInstance<T>(
            { parametersHolder },
            qualifier,
            kClass
        )
    }
}
