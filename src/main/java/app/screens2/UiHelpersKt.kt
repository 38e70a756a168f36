/*
 * Holds Compose and string helpers for this screen package. WallboxesOverview builds a factory
 * from a remembered initializer and the composition's service locator, then gets a
 * WallboxesOverviewViewModel from the current store owner. It renders Content from the view
 * model's collected state.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import cz.beldavik.prinenix.library.deeplink.model.Link
import app.registry.ServiceLocator
import app.compose.LambdaDispatcher
import app.location.viewmodel.ViewModelFactory
import app.events2.ViewModelInitializer
import app.compose3.AppLocalization
import app.privorio.overview.WallboxesOverviewViewModel
import app.privorio.overview.onUiEvent

@Composable
public fun WallboxesOverview(
    dependencyA: LambdaDispatcher,
    dependencyB: LambdaDispatcher
) {
    val initializer = remember(dependencyA, dependencyB) {
        ViewModelInitializer(dependencyA, dependencyB, 2)
    }
    val locator = AppLocalization.lokatorLocal.current as ServiceLocator
    val factory = ViewModelFactory(18, initializer, locator)
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
    val viewModel = viewModel<WallboxesOverviewViewModel>(
        viewModelStoreOwner = owner,
        key = null,
        factory = factory
    )
    val ui = currentWallboxesUi()
    val state = viewModel.state.collectAsState().value
    // Remembering the method reference per view model keeps the callback identity stable across
    // recompositions.
    app.viewmodel6.Content(state, remember(viewModel) { viewModel::onUiEvent })
}

/**
 * The separator depends on whether a ? already appears, so "a?x=1".addParameter("y", "2") gives
 * "a?x=1&y=2". A null key is appended as the text "null", and nothing is encoded.
 */
public fun String.addParameter(
    key: String?,
    value: String
): Link =
    Link(this + (if (contains("?")) "&" else "?") + key + "=" + value)

/**
 * A zero radius returns this modifier unchanged. Any other value goes to graphicsLayer as
 * rotationZ.
 */
fun Modifier.withRoundedCorners(
    radius: Float
): Modifier = if (radius != 0f) {
    graphicsLayer(rotationZ = radius)
} else {
    this
}
