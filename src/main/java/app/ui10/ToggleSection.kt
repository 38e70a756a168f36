/*
 * Provides a continue/cancel button column and a navigation flow screen. ContinueCancelButtons
 * shows one centred primary button whose label and test tag share a resource id chosen by primary.
 * In non-primary mode it also adds a spaced secondary cancel button. ZendaVoFlowScreen gets a
 * navigator view model and keeps two saveable flags. It registers actions and results on the
 * navigator that set those flags, then passes them all with a nav controller to the charging-card
 * flow graph, which starts at "/overview".
 */
package app.ui10

import app.theme2.LocalDimensions
import app.theme2.LocalSpacing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import app.compose3.ComposeUtils
import app.compose3.NavigatorViewModel
import app.compose3.createAction
import app.compose3.registerResult
import app.compose3.rememberNavController
import app.ui9.resourceTag
import navigation.chargingCardFlowGraph
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton

object ToggleSection {
    @Composable
    fun ContinueCancelButtons(
        onContinue: () -> Unit,
        onCancel: () -> Unit,
        enabled: Boolean,
        primary: Boolean = false
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each branch uses the same id for the text and for resourceTag, so the test tag
            // always follows the chosen label.
            val text = if (primary) stringResource(2131886799) else stringResource(2131886783)
            PrimaryButton(
                text = text,
                onClick = onContinue,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .resourceTag(if (primary) 2131886799 else 2131886783),
                enabled = enabled
            )
            // With primary true no cancel button is drawn, so onCancel is never called in that
            // mode.
            if (!primary) {
                Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
                val cancelText = stringResource(2131886780)
                SecondaryButton(
                    text = cancelText,
                    onClick = onCancel,
                    modifier = Modifier.align(Alignment.CenterHorizontally).resourceTag(2131886780)
                )
            }
        }
    }

    @Composable
    fun ZendaVoFlowScreen() {
        val navigator: NavigatorViewModel =
            ComposeUtils.rememberViewModelNavigator("ZendaVoFlowScreen")

        // rememberSaveable keeps both Boolean flags across configuration changes and saved-state
        // restoration.
        val flowResult = rememberSaveable { mutableStateOf(false) }
        val dialogVisible = rememberSaveable { mutableStateOf(false) }

        val dialogAction = navigator.createAction { _, _ -> dialogVisible.value = true }
        val exitAction = navigator.createAction { _, _ -> }
        // completeAction and addedResult both set flowResult to true and removedResult sets it to
        // false. dialogAction only shows the dialog, while exitAction and ignoredResult do nothing
        // here.
        val completeAction = navigator.createAction { _, _ -> flowResult.value = true }
        val addedResult = navigator.registerResult { flowResult.value = true }
        val removedResult = navigator.registerResult { flowResult.value = false }
        val ignoredResult = navigator.registerResult { }
        val navController = navigator.rememberNavController()

        NavHost(navController, startDestination = "/overview") {
            // Arguments are passed by position, so this order must match the parameter order of
            // chargingCardFlowGraph.
            chargingCardFlowGraph(
                dialogAction,
                completeAction,
                dialogVisible,
                removedResult,
                exitAction,
                addedResult,
                ignoredResult,
                flowResult
            )
        }
    }
}
