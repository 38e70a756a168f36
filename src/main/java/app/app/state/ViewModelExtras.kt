package app.app.state

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** The creation extras a view model of [owner]'s store is made with (koin's defaultExtras). */
object ViewModelExtras {
    /** The owner's default extras when it has a default factory (saved state, arguments), else none. */
    fun creationExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
}
