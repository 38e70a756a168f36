/*
 * Composables that switch how content is presented depending on a loading flag. GatedContentSwitch
 * wraps content in ScreenLayouts.GatedContent only while loading. ContentSwitch always composes
 * content, but paints an opaque backdrop behind it while loading. ToolbarSwitch shows a
 * loading-titled toolbar with a back item only when enabled.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.resources.textResource
import app.textfield.BackItem
import app.textfield.Toolbar
import app.ui10.ThemeState
import app.ui9.ScreenLayouts
import app.R

@Composable
fun GatedContentSwitch(
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    if (isLoading) ScreenLayouts.GatedContent { content() } else content()
}

@Composable
fun ContentSwitch(
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    // Color(0L) has alpha 0, so when not loading the box is transparent. While loading it gets an
    // opaque near-black or white backdrop, depending on ThemeState.isDark.
    val color = when {
        !isLoading -> 0L
        ThemeState.isDark -> 0xFF161718
        else -> 0xFFFFFFFF
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.background(
                color = Color(color),
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * When disabled, the when yields Unit and no toolbar is composed.
 */
@Composable
fun ToolbarSwitch(
    enabled: Boolean,
    content: () -> Unit,
) = when {
    // The content callback becomes the navigation click handler of the enabled back item.
    enabled -> Toolbar(title = textResource(R.string.screen_title_loading), navigationIcon = BackItem(enabled = true, onClick = content))
    else -> Unit
}
