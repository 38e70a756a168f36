/*
 * Both composables draw loading states: a full-screen overlay with a half-transparent scrim, a
 * spinner and optional text, and a grey placeholder bar for text that has not arrived yet. The
 * file's JVM name lets Java callers reach both functions as static methods of LoadingOverlay.
 */
@file:JvmName("LoadingOverlay")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The app's loading overlay: a scrim over the whole screen that takes all touches, with a spinner
 * and, when given, a text below it. Screens compose it last so that it draws on top.
 */
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier, text: String? = null) {
    // The palette is read once, so the scrim, spinner and text all take their colours from the
    // same semantic set.
    val colors = LocalSemanticColors.current
    // The clickable has a remembered interaction source, no indication and an empty handler, so
    // taps on the scrim are consumed without drawing a ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.scrim.copy(alpha = 0.5f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            .testTag("loading_overlay"),
        contentAlignment = Alignment.Center,
    ) {
        // The gap between the spinner and the text is the theme's medium dimension; with no text,
        // the column holds only the spinner, so the gap is not used.
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium)) {
            CircularProgressIndicator(color = colors.primary)
            if (text != null) {
                // The text is centred and inset on both sides by the large dimension, so a long
                // message wraps inside that margin.
                StyledText(
                    text = text,
                    modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
                    color = colors.inverseOnSurface,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.bodyMedium,
                )
            }
        }
    }
}

/** A grey bar that stands where a text will show once it has loaded. */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // The bar fills the parent's width and is the medium dimension tall, with corners rounded by
    // the extraSmall dimension.
    Box(
        modifier
            .fillMaxWidth()
            .height(LocalDimensions.current.medium)
            .background(LocalSemanticColors.current.surfaceVariant, RoundedCornerShape(LocalDimensions.current.extraSmall)),
    )
}
