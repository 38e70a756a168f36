package flowfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a feature's view model by running [creator] (a ConfigBlock of the feature's kind) on the
 * feature's service locator [dependencies] (LocalDependencies.current); [kind] tells the factories
 * apart. A missing locator fails when the view model is created.
 */
class FlowViewModelFactory(
    private val creator: (Any?) -> Any,
    private val dependencies: Any?,
    val kind: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        creator(dependencies ?: error("No dependencies (LocalDependencies) are provided here")) as T
}
