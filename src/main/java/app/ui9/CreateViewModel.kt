package app.ui9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The view model of [vmClass] from Koin, under the name the screen destinations call it ([resolveViewModel]). */
fun createViewModel(
    vmClass: KClass<out ViewModel>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: Qualifier?,
    scope: Scope,
    parameters: org.koin.core.parameter.ParametersDefinition?,
): ViewModel = resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)
