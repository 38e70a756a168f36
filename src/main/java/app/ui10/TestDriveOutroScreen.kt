package app.ui10

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.analytics3.ActionKind
import app.analytics3.PopUpEvent
import app.flags3.Navigator
import app.theme2.LocalDimensions
import app.theme2.spacingMedium
import org.koin.compose.koinInject

/**
 * The test drive booking's outro (route testDriveOutro, shown once the summary has sent the request): the request
 * was sent; closing it leaves the booking, back to where its intro was opened from.
 * Assumption: no view model of the outro exists; it closes the booking as the app's flows do (a PopUpEvent of the
 * flow's first route, inclusive), its texts are the app's own.
 */
@Composable
fun TestDriveOutroScreen() {
    val navigator = koinInject<Navigator>()
    TestDriveOutroContent(onClose = { navigator.navigate(PopUpEvent(ActionKind.TestDriveIntro, true)) })
}

@Composable
fun TestDriveOutroContent(onClose: () -> Unit) {
    Scaffold(
        bottomBar = {
            Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.close_button_label))
            }
        }
    ) { paddingValues ->
        Text(
            text = stringResource(R.string.service_request_sent),
            modifier = Modifier.padding(paddingValues).padding(LocalDimensions.current.spacingMedium),
        )
    }
}
