@file:JvmName("BottomNavigationKt")

package app.screens2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ble.CallbackInvoker
import app.common.LoadingScreen
import app.textfield.CloseItem
import app.textfield.NavigationAction
import app.textfield.Toolbar
import app.ui10.ViewModelBinder
import app.viewmodel2.UrlLoader
import org.koin.androidx.compose.koinViewModel
import theme.ColorLocals

/*
 * The arm of app/screens2/BottomNavigationKt.kt (left out of the build) that built callers reach: the how-to video
 * destination (NavScreen's vehicleHowToVideo case and its restart, SectionRouter kind 22, call it
 * BottomNavigationKt.BottomNavigation; the original holds it as AppViewModelHost, restarting through kind 22).
 * `ListSection` (the bottom bar's list section) is here too, for app.screens2.MainNavigation's bottom bar. The rest of
 * that file (animated panels, an HTTP date parser) is called by no built or reached file.
 */

/**
 * The how-to video: its view model (UrlLoader) opens the stored video link when it is made and shows progress until
 * then. Closing (the close item or back) is the original's callback over the activity and the view model
 * (CallbackInvoker kind 27): the activity's orientation goes back to the sensor's and the screen closes.
 * Assumption: the original's host content (HostScreenContent, which exists nowhere) is the toolbar with the close
 * item over the progress; its second callback (ActivityLambda kind 0 over the activity alone, which exists nowhere)
 * is not wired.
 */
@Composable
fun BottomNavigation() {
    val viewModel = koinViewModel<UrlLoader>()
    ViewModelBinder.bind(viewModel)
    // This is null when the local is not an Activity, and the close callback then receives null.
    val activity = LocalContext.current as? Activity
    // The close callback is rebuilt when either the activity or the view model instance changes, so
    // it never holds a stale one.
    val onClose = remember(activity, viewModel) { CallbackInvoker(27, activity, viewModel) }
    val state = viewModel.readState.collectAsState().value
    BackHandler { onClose() }
    Column(Modifier.fillMaxSize()) {
        Toolbar(navigation = CloseItem(onClick = { onClose() }))
        if (state.loading) {
            LoadingScreen(Modifier.fillMaxSize())
        }
    }
}

/**
 * The bottom bar's list section (the original's ListSection, on the real Compose API): a hairline of the theme's
 * foreground at 12% alpha over a surface in the theme's background holding the bar's [list] (the original's
 * ListSectionContent, which exists nowhere: assumed to be the [BottomNavigation] row of those items, tagged by [title]
 * or, with none, by each item's index). As in the original, the column ignores [modifier].
 */
@Composable
fun ListSection(modifier: Modifier?, list: List<NavigationAction>, title: String?, elevation: Float) {
    val colors = ColorLocals.LocalColors.current
    Column(Modifier) {
        Spacer(Modifier.height(1.dp).fillMaxWidth().background(colors.foreground().copy(alpha = 0.12f), RectangleShape))
        Surface(color = colors.background()) {
            BottomNavigation(Modifier, ArrayList(list), title ?: "", elevation)
        }
    }
}
