package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.demo.DemoEnableRunner
import app.screens2.PrimaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.vehicle5.OpenDemoGarageAction
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The demo onboarding (route demoOnboarding, opened by the signed-out start screen's second button): the demo's
 * title and a continue button that turns the demo mode on (DemoEnableRunner: the stored demo flag, then its
 * steps) and then opens the demo garage (OpenDemoGarageAction, app.ui9.DemoScreen) over the home (the bar's home tab, its
 * back stack cleared), which the demo garage's car picked steps back to (GuestStartupSequence: the garage closed).
 */
@Composable
fun DemoOnboardingScreen() {
    val enableDemo = koinInject<DemoEnableRunner>()
    val openDemoGarage = koinInject<OpenDemoGarageAction>()
    val navigator = koinInject<app.flags3.Navigator>()
    val scope = rememberCoroutineScope()
    Scaffold { contentPadding ->
        Column(Modifier.fillMaxSize().padding(contentPadding).padding(LocalDimensions.current.padding)) {
            Text(
                text = stringResource(R.string.garage_demo_title),
                modifier = Modifier.fillMaxWidth().weight(1f),
                style = LocalTypography.current.headlineMedium,
            )
            PrimaryButton(
                fillMaxWidth = true,
                text = stringResource(R.string.button_continue),
                onClick = {
                    scope.launch {
                        enableDemo.enableDemo()
                        navigator.navigateToHome()
                        openDemoGarage.invoke()
                    }
                },
                modifier = Modifier.testTag("demo_onboarding_continue"),
            )
        }
    }
}
