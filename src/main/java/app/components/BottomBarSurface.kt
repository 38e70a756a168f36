package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/**
 * The raised surface that a screen's bottom bar (its main actions) sits on: the full width, above
 * the content, with the screen's padding around the buttons.
 */
@Composable
fun BottomBarSurface(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = LocalSemanticColors.current.surface,
        shadowElevation = LocalDimensions.current.extraSmall,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
            content = content,
        )
    }
}
