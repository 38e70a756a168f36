package app.ui9

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/** The Koin view model of type [T] kept by [owner] (it lives as long as the owner does). */
@Composable
inline fun <reified T : ViewModel> koinViewModel(owner: ViewModelStoreOwner): T =
    org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = owner)

/**
 * The Koin view model of [viewModelClass] kept by the current [LocalViewModelStoreOwner], its
 * definition given the parameters that [initialState] supplies.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun <T : ViewModel> koinViewModel(initialState: ParametersDefinition?, viewModelClass: KClass<T>): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = viewModelCreationExtras(owner)
    return resolveViewModel(
        viewModelClass,
        owner.viewModelStore,
        extras = extras,
        scope = currentKoinScope(),
        parameters = initialState,
    )
}
