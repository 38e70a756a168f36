package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.flags3.Navigator
import app.theme2.LocalDimensions
import app.theme2.spacingMedium
import org.koin.compose.koinInject

/**
 * The charging subscription's success (route zensaniaSubscribeSuccess): the subscribe flow's end opens it in the flow
 * screen's place (ScreenViewModel.onSubscribeSuccess, ZensaniaSubscribeAction); its close goes back to the screen that
 * opened the flow. Assumption: no screen or view model of it exists; it names the service and its state in the app's
 * own texts.
 */
@Composable
fun ZensaniaSubscribeSuccessScreen() {
    val navigator = koinInject<Navigator>()
    Scaffold(
        bottomBar = {
            Button(onClick = navigator::navigateUp, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.close_button_label))
            }
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).padding(LocalDimensions.current.spacingMedium)) {
            Text(text = stringResource(R.string.zensania_subscribe_title))
            Text(text = stringResource(R.string.subscription_state_active))
        }
    }
}
