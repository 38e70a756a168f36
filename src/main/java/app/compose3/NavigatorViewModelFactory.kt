package app.compose3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the [NavigatorViewModel] of the navigation graph under [routeBase] (its key names the graph). */
class NavigatorViewModelFactory(val routeBase: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NavigatorViewModel() as T
}
