package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle

/**
 * The area of a screen's bottom action (e.g. the service detail's booking button): full width, its
 * background fading from transparent at the top into the screen background, so content scrolling
 * under it fades out; [content] sits centred with the medium spacing around it.
 */
@Composable
fun GradientBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val background = SemanticColorDefaults.style.current.background
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Transparent, background, background)))
            .padding(SurfaceStyle.style.current.medium),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
