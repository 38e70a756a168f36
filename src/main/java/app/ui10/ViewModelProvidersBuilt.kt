@file:JvmName("ViewModelProvidersKt")
package app.ui10

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

// ViewModelProviders.kt without its mapStationToState (left out of the build: nothing calls it, and the charging
// station it maps (startDateTime, sessionId, authentication, isAuthorizeVisible...) is no ChargingStation class of the
// tree); the view-model creation helpers below are the same as there.

internal fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: Factory?,
    extras: CreationExtras,
): VM {
    // An explicit factory wins and is paired with the given extras.
    val provider =
        if (factory != null) {
            ViewModelProvider(viewModelStore, factory, extras)
        } else {
            val isDefaultOwner = this is HasDefaultViewModelProviderFactory
            if (isDefaultOwner) {
                // Owners with a default factory use it, still with the given extras.
                val defaultFactory = (this as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                ViewModelProvider(viewModelStore, defaultFactory, extras)
            } else {
                // Only owners without a default factory reach this branch, so isDefaultOwner is
                // false here and the fallback factory with CreationExtras.Empty is always chosen.
                val provider =
                    if (isDefaultOwner) {
                        (this as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    } else {
                        ViewModelProvider.NewInstanceFactory()
                    }
                val extras =
                    if (isDefaultOwner) {
                        (this as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                ViewModelProvider(viewModelStore, provider, extras)
            }
        }

    // A key lets several instances of one class live in the same store; without it the store keys
    // by class.
    return if (key != null) {
        provider.get(key, modelClass)
    } else {
        provider.get(modelClass)
    }
}

/**
 * Creates the model on each composition call; remembering across recompositions is left to the
 * owner's ViewModelStore.
 */
@Composable
internal fun <VM : ViewModel> rememberViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: Factory?,
    extras: CreationExtras,
): VM = owner.createViewModel(modelClass, key, factory, extras)
