@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.LocalSemanticColors

/**
 * [currentLocalState] and [LoadingIndicator.primaryColor] for code that holds the composer itself
 * (the compiled calls pass it on): they read the same composition locals.
 */
fun currentLocalState(composer: Composer): LoadingIndicator = composer.consume(LocalLoadingIndicator)

/** The indicator's colour: the theme's primary colour, as [LoadingIndicator.primaryColor]. */
fun LoadingIndicator.resolveColor(composer: Composer): Color = composer.consume(LocalSemanticColors).primary
