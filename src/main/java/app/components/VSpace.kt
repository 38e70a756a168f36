package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A vertical space [height] high (a hairline by default); given a width and a background, it draws
 * as a rule between the content above and below.
 */
@Composable
fun VSpace(modifier: Modifier = Modifier, height: Dp = 1.dp) {
    Spacer(modifier.height(height))
}
