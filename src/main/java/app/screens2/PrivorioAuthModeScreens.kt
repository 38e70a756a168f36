/*
 * Builds the auth mode screen and maps status values to string resources. PrivorioAuthModeScreen
 * creates a PrivorioAuthModeViewModel for the given route through a custom factory, collects its
 * state and renders the current navigation entry with that state and the ViewModel's event
 * handler. labelRes and messageRes pick resource IDs from enum ordinals, and messageRes returns
 * null where no message applies.
 */
@file:JvmName("PrivorioAuthModeScreens")

package app.screens2

import app.privorio.authmode.PrivorioAuthModeViewModel
import app.viewmodel7.PrivorioAuthModeStatus
import app.di.AppContainer
import app.di.LocalAppContainer
import app.compose.collectState
import app.status.StatusInfo
import app.status.StatusType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun PrivorioAuthModeScreen(route: PrivorioAuthModeStatus) {
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Remembered per route, so a new creator lambda is made only when the route changes.
    val createViewModel: (AppContainer) -> PrivorioAuthModeViewModel = remember(route) {
        { container -> PrivorioAuthModeViewModel(route, container) }
    }
    val container = LocalAppContainer.current
    // The factory ignores modelClass and is consulted by viewModel() only when the owner's store
    // holds no instance yet, so an existing ViewModel keeps the route it was built with.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel(container) as T
    }

    val viewModel: PrivorioAuthModeViewModel = viewModel<PrivorioAuthModeViewModel>(viewModelStoreOwner = owner, factory = factory)
    val state1 by viewModel.state.collectState()
    // The event callback is remembered per ViewModel so its identity stays stable across
    // recompositions.
    currentNavGraphEntry().Content(state1, remember(viewModel) { viewModel::onUiEvent })
}

/**
 * Seven ordinals map to IDs, and any other ordinal throws NoWhenBranchMatchedException.
 */
fun StatusType.labelRes(): Int = when (ordinal) {
    0 -> 2131890164
    1 -> 2131890169
    2 -> 2131890162
    3 -> 2131890161
    4 -> 2131890166
    5 -> 2131890171
    6 -> 2131886635
    else -> throw NoWhenBranchMatchedException()
}

// The message depends on the kind (first, third or any other) and then on the level
fun StatusInfo.messageRes(): Int? = when (kind.ordinal) {
    // For kind ordinal 0, levels 0 through 4 each have a message and any other level throws.
    0 -> when (level.ordinal) {
        0 -> 2131890190
        1 -> 2131890189
        2 -> 2131890188
        3 -> 2131890187
        4 -> 2131890186
        else -> throw NoWhenBranchMatchedException()
    }
    2 -> null
    else -> when (level.ordinal) {
        // For any kind other than ordinals 0 and 2, level 0 yields null. For example kind ordinal
        // 1 with level 3 returns the ID on this branch, while the same level under kind ordinal 2
        // returns null.
        0 -> null
        1 -> 2131890194
        2 -> 2131890193
        3 -> 2131890192
        4 -> 2131890191
        else -> throw NoWhenBranchMatchedException()
    }
}
