package common

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/** A round touch area in the theme's primary colour; a tap calls [onCallback]. */
@Composable
fun TouchButton(onCallback: () -> Unit, modifier: Modifier = Modifier) {
    Surface(
        onClick = onCallback,
        modifier = modifier.size(72.dp),
        shape = CircleShape,
        color = LocalSemanticColors.current.primary,
    ) {}
}
