package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions

/**
 * A small vertical gap between list items; the modifier can add padding around it.
 */
@Composable
fun VerticalSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier.height(LocalDimensions.current.small))
}
