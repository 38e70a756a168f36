package mainactivity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.screens2.DarkThemeContainer
import app.screens2.NavigationHost
import appstate.AppStateRepositoryImpl
import cz.beldavik.prinenix.app.main.system.MainActivity
import org.koin.compose.koinInject

/**
 * The root of the activity's UI: the app theme around the navigation host of all screens. Once it
 * has been composed, the app state records the first screen as drawn.
 */
@Composable
fun MainActivityContent(activity: MainActivity) {
    val appStateRepository = koinInject<AppStateRepositoryImpl>()
    DarkThemeContainer {
        NavigationHost(navController = rememberNavController(), modifier = Modifier.fillMaxSize())
    }
    SideEffect {
        appStateRepository.appState.appFullyDrawn.value = true
    }
}
