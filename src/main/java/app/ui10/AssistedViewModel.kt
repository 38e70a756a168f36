package app.ui10

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.registry.ServiceLocator

/**
 * A view model built by its assisted factory [F] with the screen's own arguments ([create] gets the factory): the
 * first time the screen's view model store asks for it, later compositions get the stored instance back. A factory
 * that is an object (it needs no dependencies) is used as it is; any other is resolved from the current feature's
 * service locator (the composition's [ServiceLocator.lokatorLocal]).
 */
@Composable
inline fun <reified VM : ViewModel, reified F : Any> assistedViewModel(
    key: String? = null,
    crossinline create: (F) -> VM,
): VM {
    val locator = ServiceLocator.lokatorLocal.current as? ServiceLocator
    return viewModel(key = key) {
        val factory = F::class.objectInstance
            ?: checkNotNull(locator) { "No ServiceLocator was provided via lokatorLocal" }.resolve(F::class)
        create(factory)
    }
}
