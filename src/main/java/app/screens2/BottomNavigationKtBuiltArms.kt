@file:JvmName("BottomNavigationKt")

package app.screens2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ble.CallbackInvoker
import app.common.LoadingScreen
import app.textfield.CloseItem
import app.textfield.Toolbar
import app.ui10.ViewModelBinder
import app.viewmodel2.UrlLoader
import org.koin.androidx.compose.koinViewModel

/*
 * The arm of app/screens2/BottomNavigationKt.kt (left out of the build) that built callers reach: the how-to video
 * destination (NavScreen's vehicleHowToVideo case and its restart, SectionRouter kind 22, call it
 * BottomNavigationKt.BottomNavigation; the original holds it as AppViewModelHost, restarting through kind 22).
 * The rest of that file (the bottom bar's list section, animated panels, an HTTP date parser) is called by no built
 * or reached file.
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
