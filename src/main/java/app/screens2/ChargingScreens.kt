/*
 * Hosts the charging Compose screens. One shows remote authorization for a single EVSE and leaves
 * once its state reports done. The other builds the wallbox navigation graph, where three nullable
 * selection states are written by the screen callbacks and passed into wallboxesGraph together
 * with them, so all graph screens share the same selections. findActivity is a standalone helper
 * that walks a context chain.
 */
package app.screens2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import app.common.collectState
import app.flow.LocalDependencies
import app.flow.LocalRemoteAuthorizationUi
import app.flow.rememberFlowNavigator
import app.remoteauthorization.RemoteAuthorizationUi
import app.remotestop.RemoteStopViewModel
import app.viewmodel.ViewModelFactory
import app.wallboxes.wallboxesGraph
import app.compose3.UrlCallbackHandler
import app.compose3.rememberRouter
import coupons.presentation.ActionRouter

object ChargingScreens {

    @Composable
    fun RemoteAuthorizationScreen(evseId: String, goBack: () -> Unit) {
        // Wrapping goBack lets the running effect call the newest lambda after recomposition
        // instead of one captured earlier.
        val currentGoBack by rememberUpdatedState(goBack)
        val viewModel: RemoteStopViewModel = viewModel(
            factory = ViewModelFactory(
                { dependencies -> RemoteStopViewModel(evseId, dependencies) },
                LocalDependencies.current,
            ),
        )
        val uiState by collectState(viewModel.state)

        // Keyed on the state, so the effect relaunches on every new state and calls goBack as soon
        // as one has isDone set.
        LaunchedEffect(uiState) {
            if (uiState.isDone) {
                currentGoBack()
            }
        }

        val ui = LocalRemoteAuthorizationUi.current as RemoteAuthorizationUi
        ui.Content(uiState, viewModel::uiEvent)
    }

    @Composable
    fun WallboxesFlowScreen() {
        val navigator = rememberFlowNavigator("WallboxesFlowScreen")

        // Each selection starts as null and survives recomposition; the callbacks below set it and
        // the graph reads it.
        val selectedPrivorio = remember { mutableStateOf<String?>(null) }
        val selectedCharger = remember { mutableStateOf<String?>(null) }
        val selectedSession = remember { mutableStateOf<String?>(null) }

        val overviewDestination = navigator.destination { it.popBackStack() }
        // The privorio id is stored before navigating to /detail, so the detail screen finds it
        // already set.
        val privorioScreen = navigator.screen { privorio, nav -> selectedPrivorio.value = privorio; nav.navigate("/detail") }
        val chargerScreen = navigator.screen { charger, _ -> selectedCharger.value = charger }
        val sessionScreen = navigator.screen { session, _ -> selectedSession.value = session }
        val settingsScreen = navigator.screen { _, _ -> }
        val editScreen = navigator.screen { privorio, nav -> selectedPrivorio.value = privorio; nav.navigate("/settings") }
        // Removing a privorio clears the selection so later screens don't keep a stale id.
        val removeScreen = navigator.screen { _, _ -> selectedPrivorio.value = null }
        val detailsDestination = navigator.destination { it.navigate("/firmware") }

        val openLinkInTab = navigator.rememberRouter()
        val copyText = UrlCallbackHandler(navigator, 1)
        val goBack = ActionRouter(navigator, 8)
        val openLink = UrlCallbackHandler(navigator, 0)
        val navController = navigator.rememberNavController()

        // The flow always opens on /overview.
        NavHost(navController, startDestination = "/overview") {
            wallboxesGraph(
                privorioScreen,
                settingsScreen,
                selectedPrivorio,
                overviewDestination,
                editScreen,
                openLink,
                goBack,
                chargerScreen,
                detailsDestination,
                sessionScreen,
                removeScreen,
                copyText,
                selectedCharger,
                selectedSession,
                openLinkInTab,
            )
        }
    }

    /**
     * Returns the Activity by unwrapping ContextWrapper base contexts one at a time, or null when
     * the chain ends in a non-wrapper; the Activity branch must come first because an Activity is
     * itself a ContextWrapper.
     */
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
