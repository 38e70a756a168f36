package app.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalSemanticColors

/** The bar that shows how far the collected points reach towards a reward; progress runs from 0 to 1. */
@Composable
fun RewardProgressBar(progress: Float, modifier: Modifier = Modifier) {
    LinearProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = modifier,
        color = LocalSemanticColors.current.primary,
        trackColor = LocalSemanticColors.current.surfaceVariant,
    )
}
