package app.ui10

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.quaralix.ScreenContentLambda
import app.ui.screens.ContentScreenComposable
import app.ui.viewmodel.VehicleViewModel
import app.ui.viewmodel.onGoBack
import app.ui.viewmodel.onOpenCubic
import org.koin.androidx.compose.koinViewModel

/**
 * The data services screen (route dataServices, opened from the services screen's data services row), written from
 * the left-out PulloutScreen.kt's scaffold over the same view model (di15 DefinitionFactory 5): the toolbar with its
 * back (app.quaralix.ScreenContentLambda 23), the screen's texts (app.ui.screens.ContentScreenComposable, the content
 * that takes only the bottom bar's padding, as Material's Scaffold gives it) and the check-availability button
 * (ScreenContentLambda 24), which opens the data services provider's page.
 */
@Composable
fun DataServicesScreen() {
    val vm = koinViewModel<VehicleViewModel>()
    val onGoBack = remember(vm) { vm::onGoBack }
    val onOpenCubic = remember(vm) { vm::onOpenCubic }
    Scaffold(
        topBar = { ScreenContentLambda(23, onGoBack)() },
        bottomBar = { ScreenContentLambda(24, onOpenCubic)() },
        content = { ContentScreenComposable(it) },
    )
}
