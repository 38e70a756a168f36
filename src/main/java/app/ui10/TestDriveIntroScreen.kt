package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.action3.ListenerInvoker
import app.booking3.ValidityCollector
import app.flow3.Loading
import app.theme2.LocalDimensions
import app.theme2.spacingMedium
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.koin.compose.koinInject
import testdrive.OpenTestDriveModelSelection

/**
 * The test drive booking's intro (route testDriveIntro, opened by the test-drive card): what the booking offers, its
 * start opening the first step, the model selection (OpenTestDriveModelSelection); back leaves the booking.
 * Assumption: the intro's view model (session4 DispatchLambda 26, app.contact.ScreenViewModel) exists nowhere; its
 * start and back are those producers, its texts the card's; it loads the booking's form (ValidityCollector, as that
 * view model took it), which the steps are counted from.
 */
@Composable
fun TestDriveIntroScreen() {
    val start = koinInject<OpenTestDriveModelSelection>()
    val back = koinInject<ListenerInvoker>()
    val form = koinInject<ValidityCollector>()
    LaunchedEffect(Unit) { (form.handle(Unit) as Flow<*>).first { it !is Loading } }
    TestDriveIntroContent(onBack = { back.invoke() }, onStart = { start.invoke() })
}

@Composable
fun TestDriveIntroContent(onBack: () -> Unit, onStart: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.action_start))
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).padding(LocalDimensions.current.spacingMedium)) {
            Text(text = stringResource(R.string.test_drive_compact_card_title))
            Text(text = stringResource(R.string.test_drive_compact_card_body))
        }
    }
}
