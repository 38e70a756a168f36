/*
 * Builds the pullout screen: showScreen takes a VehicleViewModel from Koin and hands two of its
 * actions to ActionScaffold, which wires them into the top and bottom bars around the shared
 * ScreenContent. PulloutFinished fills the shared status layout with the localized finished-state
 * texts.
 */
package app.ui10

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import client.LocalizedStrings
import app.ui.screens.ScreenContent
import app.ui.viewmodel.VehicleViewModel
import app.ui.viewmodel.onGoBack
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
fun showScreen() {
    val vm = koinViewModel<VehicleViewModel>()
    // Keyed on vm, so the bound reference stays the same object across recompositions and changes
    // only if a different view model instance is returned.
    val onGoBack = remember(vm) { vm::onGoBack }
    val onOpenCubic = remember(vm) { vm::onOpenCubic }
    ActionScaffold(onGoBack = onGoBack, onOpenCubic = onOpenCubic)
}

@Composable
fun ActionScaffold(onGoBack: () -> Unit = {}, onOpenCubic: () -> Unit = {}) {
    Scaffold(
        topBar = { PulloutTopBar(onGoBack) },
        bottomBar = { PulloutBottomBar(onOpenCubic) },
        content = ScreenContent,
    )
}

@Composable
fun PulloutFinished(modifier: Modifier, visible: Boolean, onCloseClicked: () -> Unit) {
    // the end button and the close action both dismiss the screen
    PulloutStatusContent(
        modifier,
        LocalizedStrings.localize("pullout_finished_title"),
        LocalizedStrings.localize("pullout_finished_body_title"),
        LocalizedStrings.localize("pullout_finished_info_text"),
        visible,
        LocalizedStrings.localize("pullout_finished_end_button"),
        onCloseClicked,
        onCloseClicked,
    )
}

@Composable
private fun PulloutTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
