/*
 * Builds the test drive card screen and chooses between two forms of it. When accessibility is on,
 * it shows a compact text-only surface and never creates a view model. Otherwise it gets the view
 * model from Koin, collects its state and passes that state into `TestDriveCard`. It also forwards
 * the screen's start and stop events to the view model. `TestDriveCard` has no state of its own:
 * it wraps `TestDriveCardContent` in a clickable card with a fixed height.
 */
package app.testdrive.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.ClickableCard
import app.contact.VideoPlayerState as TestDriveState
import app.contact.VideoPlayerViewModel as TestDriveViewModel
import app.theme2.LocalTypography
import app.ui9.TextComposables.ContentSurface
import components.LifecycleHandler as LifecycleCallbacks
import app.ui10.ViewModelBinder
import app.ui9.TextComposables.isAccessibilityEnabled
import org.koin.androidx.compose.koinViewModel

@Composable
fun TestDriveScreen(
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    @StringRes buttonRes: Int,
    modifier: Modifier = Modifier,
) {
    // The early return skips the view model, the state collection and the lifecycle callbacks, so
    // the compact form has no click handler and no player.
    if (isAccessibilityEnabled()) {
        TestDriveCardHost()
        return
    }
    val viewModel = koinViewModel<TestDriveViewModel>()
    ViewModelBinder(viewModel, true)
    // With `collectAsState`, each new state emitted by the view model recomposes the card.
    val state by viewModel.readState.collectAsState()
    TestDriveCard(
        titleRes = titleRes,
        bodyRes = bodyRes,
        buttonRes = buttonRes,
        state = state,
        modifier = modifier,
        onButtonClick = viewModel::onOpenTestDrive,
    )
    // Start and stop are forwarded to the view model so it can react to the screen becoming
    // visible or hidden.
    LifecycleCallbacks(
        onStart = viewModel::onStart,
        onStop = viewModel::onStop,
    )
}

@Composable
fun TestDriveCard(
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    @StringRes buttonRes: Int,
    state: TestDriveState,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
) {
    // The same callback goes to the card and to the inner button, so a tap on either one runs it.
    // The card is full width and 360 dp tall.
    ClickableCard(
        modifier
            .fillMaxWidth()
            .height(fullCircleDegrees)
            .testTag("test_drive_card"),
        onButtonClick,
    ) {
        TestDriveCardContent(
            state = state,
            titleRes = titleRes,
            bodyRes = bodyRes,
            buttonRes = buttonRes,
            onButtonClick = onButtonClick,
        )
    }
}

/**
 * Used only on the accessibility path; it shows the compact title in bold above the body text.
 */
@Composable
private fun TestDriveCardHost() {
    ContentSurface(false) {
        Text(
            text = stringResource(R.string.test_drive_compact_card_title),
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.test_drive_compact_card_body),
            style = LocalTypography.current.bodyMedium,
        )
    }
}

/**
 * Although it is named after degrees, this is a `Dp` value and it sets the card height.
 */
val fullCircleDegrees = 360.dp
