/*
 * Shows a call-phone card and provides a helper that synthesizes bold or italic platform
 * typefaces. CallPhoneScreen renders sample content in previews. Otherwise it resolves a
 * CallPhoneViewModel from Koin, collects its state and passes it with a remembered onCallPhone
 * reference to CallPhoneContent. That content is a stateless row with a title and description on
 * the left and a call button on the right. synthesizeTypeface is separate from the screen: it
 * compares a loaded font with the requested weight and style and, where synthesis is allowed,
 * derives an adjusted android.graphics.Typeface.
 */
@file:JvmName("CallPhoneScreens")
package app.ui10

import app.screens2.StyledText
import app.screens2.AppText
import app.ui9.isInPreview
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import app.callphone.CallPhoneState
import app.callphone.CallPhoneViewModel
import app.ui9.ContentSurface
import app.common.drawableTag
import app.ui.CallButton
import org.koin.androidx.compose.koinViewModel

@Composable
fun CallPhoneScreen() {
    // Previews have no view model, so they render sample content instead.
    if (isInPreview()) {
        CallPhonePreview()
        // Returning here keeps the preview path from reaching koinViewModel below.
        return
    }
    val viewModel = koinViewModel<CallPhoneViewModel>()
    viewModel.ObserveEvents(true)
    val state = viewModel.state.collectAsState().value
    val onCallPhone = remember(viewModel) { viewModel::onCallPhone }
    CallPhoneContent(state, onCallPhone)
}

@Composable
fun CallPhoneContent(
    state: CallPhoneState,
    onCallPhone: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0F)
            .padding(LocalDimensions.current.padding)
    ) {
        // The weighted column takes whatever width is left after the spacer and button are
        // measured, so a long description wraps instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1.0F)) {
            AppText(
                text = stringResource(2131886298),
                style = LocalTypography.current.titleMedium
            )
            Spacer(Modifier.height(LocalDimensions.current.small))
            AppText(
                text = state.description,
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.onTertiary
            )
        }
        Spacer(Modifier.width(LocalDimensions.current.medium))
        Column {
            // Moves the call button down by the small dimension, the same gap used between the
            // title and the description.
            Spacer(Modifier.height(LocalDimensions.current.small))
            CallButton(
                modifier = Modifier.drawableTag(2131231739),
                onClick = onCallPhone,
                text = state.phoneNumber
            )
        }
    }
}

@Composable
fun CallPhonePreview() {
    ContentSurface {
        CallPhoneContent(
            state = CallPhoneState(
                description = "Mon-Fri 8:00-18:00",
                phoneNumber = "+00 000 0000000"
            )
        )
    }
}

/**
 * Applies fake bold and/or italic to a platform typeface when the loaded font
 * does not match the requested weight or style and synthesis allows it.
 */
fun synthesizeTypeface(
    fontSynthesis: FontSynthesis,
    typeface: Any,
    font: Font,
    requestedWeight: FontWeight,
    requestedStyle: FontStyle
): Any {
    // Any typeface that is not an android.graphics.Typeface is returned unchanged.
    if (typeface !is Typeface) {
        return typeface
    }
    // Only fake bold is produced: the request must be at least W600 and the loaded font below
    // W600. For example, W400 requested as W700 gives true, W400 requested as W500 gives false,
    // and W600 requested as W800 gives false.
    val synthesizeWeight =
        (fontSynthesis == FontSynthesis.All || fontSynthesis == FontSynthesis.Weight) &&
            font.weight != requestedWeight &&
            requestedWeight >= FontWeight.W600 &&
            font.weight.weight < FontWeight.W600.weight
    // True whenever the styles differ, which includes an italic font requested as normal.
    val synthesizeStyle =
        (fontSynthesis == FontSynthesis.All || fontSynthesis == FontSynthesis.Style) &&
            requestedStyle != font.style
    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }
    // Below API 28, Typeface.create accepts only style flags, so any synthesized weight collapses
    // to BOLD.
    return if (Build.VERSION.SDK_INT < 28) {
        // Italic is set only when synthesizing toward italic. An italic font requested as normal,
        // with no weight change, ends as NORMAL.
        val italic = synthesizeStyle && requestedStyle == FontStyle.Italic
        val targetStyle = if (italic && synthesizeWeight) {
            Typeface.BOLD_ITALIC
        } else if (synthesizeWeight) {
            Typeface.BOLD
        } else if (italic) {
            Typeface.ITALIC
        } else {
            Typeface.NORMAL
        }
        Typeface.create(typeface, targetStyle)
    } else {
        // For example, a W400 font requested at W700 gets 700, while a style-only change keeps
        // 400.
        val weight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
        // When style is not synthesized, the font keeps its own italic setting.
        val italic = if (synthesizeStyle) requestedStyle == FontStyle.Italic else font.style == FontStyle.Italic
        Typeface.create(typeface, weight, italic)
    }
}
