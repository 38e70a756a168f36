/*
 * Draws the onboarding selection screen. OnboardingScreen shows a spinner, an error screen with
 * retry, or a lazy list of items, and then writes header visibility into shared composition-local
 * state. Each item becomes a clickable OptionRow with a name, a description and a tinted trailing
 * icon, and a tap is reported as an OnboardingChoice event. The file also escapes bytes for quoted
 * text-format strings.
 */
@file:JvmName("OnboardingScreens")
package app.ui9

import app.theme2.LocalSemanticColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.ByteString
import app.screens2.showFilled
import app.screens2.showSpinnerBranch
import errorscreen.showErrorScreen
import onboarding.OnboardingEvent
import onboarding.OnboardingItem
import onboarding.OnboardingUiState
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.primary
import app.theme2.tertiary
import app.ui.content.LocalUiState as LocalPrivorioOnboardingHeader
import app.ui.content.PrivorioOnboardingHeaderState

@Composable
fun ChargerIcon() {
    // The tint uses SrcIn, so only the image's opaque pixels take the tertiary theme colour.
    val tint = LocalSemanticColors.current.tertiary

    Image(
        painter = painterResource(2131231464),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
    )
}

@Composable
fun ItemList(
    items: List<OnboardingItem>,
    onEvent: (OnboardingEvent) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
    ) {
        // Each row's click sends OnboardingChoice carrying that same item back through onEvent.
        items(items) { item ->
            OptionRow(onClick = { onEvent(OnboardingEvent.OnboardingChoice(item)) }) {
                Name(item.name)
                Description(item.description)
            }
        }
    }
}

@Composable
fun LoadingIndicator(visible: Boolean) {
    if (visible) showFilled()
}

@Composable
fun OnboardingScreen(uiState: OnboardingUiState, event: (OnboardingEvent) -> Unit) {
    val error = uiState.error
    when {
        // Loading is checked first, so when both isLoading and error are set only the spinner
        // appears.
        uiState.isLoading -> showSpinnerBranch()

        error != null ->
            showErrorScreen(
                "privorio_onboarding",
                error,
                onRetry = { event(OnboardingEvent.Retry) }
            )

        else -> ItemList(items = uiState.items, onEvent = event)
    }
    // The header is shown unless an error is displayed
    LocalPrivorioOnboardingHeader.current.value = PrivorioOnboardingHeaderState(error == null || uiState.isLoading)
}

@Composable
fun OptionRow(onClick: () -> Unit, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalSemanticColors.current.background)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's content is stacked vertically, and SpaceBetween pushes the icon to the
        // row's far end.
        Column {
            content()
        }
        ChargerIcon()
    }
}

@Composable
fun Description(text: String) =
    Text(
        text = text,
        modifier = Modifier.testTag("privorio_onboarding_description"),
        color = LocalSemanticColors.current.secondary,
        style = Typography.current.tertiary
    )

@Composable
fun Name(text: String) =
    Text(
        text = text,
        modifier = Modifier.testTag("privorio_onboarding_name"),
        color = LocalSemanticColors.current.tertiary,
        style = Typography.current.primary
    )

fun isSameValue(first: Int, second: Int): Boolean = first == second

/**
 * Escapes the bytes so that they can be written into a quoted text-format string.
 */
fun escapeBytes(input: ByteString): String {
    // The input size is only a starting capacity, since escaped bytes expand to two or four
    // characters.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        // byteAt gives a signed byte and toInt sign-extends it, so bytes above 127 become negative
        // and reach the octal branch.
        val b = input.byteAt(i).toInt()
        when (b) {
            // 34, 39 and 92 are the double quote, single quote and backslash; 7 to 13 are ASCII
            // control characters with C-style escapes.
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else ->
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    // Three-digit octal escape
                    builder.append('\\')
                    // The mask on each shifted value keeps just the low bits of the byte, so a
                    // negative value still gives three octal digits: byte -56 (0xC8) becomes \310,
                    // and byte 1 becomes \001.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
        }
    }
    return builder.toString()
}
