/*
 * Builds the firmware settings screen in Compose. FirmwareUpdateScreen passes the section, a
 * bottom app bar and a progress overlay to ScreenSlotContent, which stacks them and pads the
 * section and the bar. FirmwareAutoUpdateSection only reads AutomaticUpdateUiState and reports the
 * switch, the disclaimer link and the back button through the event callback as
 * AutomaticUpdateUiEvent values, so all state changes happen in the caller. A separate View
 * extension maps a view's visibility and alpha to an integer code.
 */
@file:JvmName("FirmwareUpdateScreens")
package app.ui9

import app.screens2.StyledText
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.theme2.TypographyDefaults
import controls.Switch
import app.screens2.ThemeUtils
import app.ui9.ButtonRenderer.BodyText
import feedback.ErrorMessage
import app.text.HtmlStringText
import resources.resourceString
import app.richtext.HtmlAnnotatedStrings
import richtext.clickableLinks
import privorio.AutomaticUpdateUiEvent
import app.privorio.onboarding.AutomaticUpdateUiState
import privorio.R as privorioR

/**
 * Firmware section with a switch for enabling automatic updates,
 * a hint shown on a failed update and the firmware disclaimer.
 */
@Composable
internal fun FirmwareAutoUpdateSection(
    modifier: Modifier,
    uiState: AutomaticUpdateUiState,
    event: (AutomaticUpdateUiEvent) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        HeadlineText(
            modifier = Modifier,
            text = resourceString(privorioR.string.car_settings_privorio_vocabulary_firmware),
        )
        Spacer(modifier = Modifier.height(height = 8.dp))
        BodyText(
            modifier = Modifier,
            text = resourceString(privorioR.string.car_settings_privorio_automatic_updates_description),
        )
        Spacer(modifier = Modifier.height(height = 32.dp))

        Switch(
            text = resourceString(privorioR.string.car_settings_privorio_automatic_updates),
            modifier = Modifier.testTag("privorio_firmware_automatic_updates"),
            checked = uiState.isAutomaticUpdateActive,
            onClick = { event(AutomaticUpdateUiEvent.ClickOnEnableAutomaticUpdates) },
            onCheckedChange = { event(AutomaticUpdateUiEvent.ResolveFailureOnAutomaticUpdate) },
        )
        // The 8dp gap sits inside the check, so without a failure the switch is followed directly
        // by the 24dp gap before the disclaimer.
        if (uiState.hasFailureOnAutomaticUpdate) {
            Spacer(modifier = Modifier.height(height = 8.dp))
            ErrorMessage()
        }
        Spacer(modifier = Modifier.height(height = 24.dp))
        // Holds the latest layout of the disclaimer text. onTextLayout writes it and
        // clickableLinks gets the same holder, so the holder is null until the text has been laid
        // out once. remember keeps the holder across recompositions.
        val textLayoutResult = remember {
            mutableStateOf<TextLayoutResult?>(null)
        }
        // The disclaimer is built from an HTML string resource. The clickableLinks callback takes
        // no link argument and always sends ClickOnDisclaimerLink, so every link in the text leads
        // to the same event.
        StyledText(
            modifier = Modifier
                .clickableLinks(textLayoutResult) {
                    event(AutomaticUpdateUiEvent.ClickOnDisclaimerLink)
                }
                .testTag("privorio_firmware_general_disclaimer"),
            text = HtmlAnnotatedStrings.getText(
                htmlString = HtmlStringText(stringResourceId = privorioR.string.car_settings_privorio_disclaimer_firmware),
                defaultTextStyle = ThemeUtils.currentTextStyle(),
            ),
            style = TypographyDefaults.style.current.labelMedium,
            onTextLayout = { result ->
                textLayoutResult.value = result
            },
        )
    }
}

/**
 * Wires the section into the slot layout: the bar's primary button sends GoBack, and the overlay's
 * visibility follows uiState.isProgress.
 */
@Composable
internal fun FirmwareUpdateScreen(
    uiState: AutomaticUpdateUiState,
    event: (AutomaticUpdateUiEvent) -> Unit,
) {
    ScreenSlotContent(
        content = { modifier -> FirmwareAutoUpdateSection(modifier, uiState, event) },
        bottomBar = { modifier ->
            ApplicationBarArea(
                modifier = modifier,
                onClickPrimary = { event(AutomaticUpdateUiEvent.GoBack) },
            )
        },
        overlay = { ProgressOverlay(visible = uiState.isProgress) },
    )
}

/**
 * Stacks content and bottom bar in a Column, both with 16dp horizontal padding, and adds a 32dp
 * gap under the bar. The weighted Spacer takes the leftover height, so the bar sits at the bottom
 * when the content is short. overlay is emitted after the Column rather than inside it, so it is
 * not part of the vertical stack.
 */
@Composable
internal fun ScreenSlotContent(
    content: @Composable (Modifier) -> Unit,
    bottomBar: @Composable (Modifier) -> Unit,
    overlay: @Composable () -> Unit,
) {
    Column {
        content(Modifier.padding(horizontal = 16.dp))
        // Pushes the bottom bar to the end of the screen
        Spacer(modifier = Modifier.weight(1f))
        bottomBar(Modifier.padding(horizontal = 16.dp))
        Spacer(modifier = Modifier.height(height = 32.dp))
    }
    overlay()
}

/**
 * Maps the view's visibility to a state code; a visible view with zero alpha counts as invisible.
 */
fun View.toVisibilityState(): Int {
    // Checked before the visibility mapping. A VISIBLE view with alpha 0 returns 4, the same code
    // as INVISIBLE. INVISIBLE and GONE views fall through to the mapping whatever their alpha is.
    if (alpha == 0.0f && visibility == View.VISIBLE) {
        return 4
    }
    // Any visibility value other than these three View constants throws IllegalArgumentException.
    return when (visibility) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
    }
}
