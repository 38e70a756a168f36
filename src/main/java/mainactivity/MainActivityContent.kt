package mainactivity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.screens2.DarkThemeContainer
import app.screens2.NavigationHost
import app.flags3.Navigator
import app.vehicle11.DeferredAction
import appstate.AppStateRepositoryImpl
import cz.beldavik.prinenix.app.main.system.MainActivity
import org.koin.compose.koinInject

/**
 * The root of the activity's UI: the app theme around the navigation host of all screens. Once it
 * has been composed, the app state records the first screen as drawn. Every navigation request of the app's navigator
 * (the view models' one Navigator) is carried out on the host's NavController by DeferredAction's navigation arm.
 */
@Composable
fun MainActivityContent(activity: MainActivity) {
    val appStateRepository = koinInject<AppStateRepositoryImpl>()
    val navigator = koinInject<Navigator>()
    val navController = rememberNavController()
    DarkThemeContainer {
        NavigationHost(navController = navController, modifier = Modifier.fillMaxSize())
    }
    LaunchedEffect(navigator, navController) {
        navigator.publicEvents.collect { event ->
            DeferredAction(event, navController, {}, DeferredAction.NAVIGATION).invoke()
        }
    }
    SideEffect {
        appStateRepository.appState.appFullyDrawn.value = true
    }
}
