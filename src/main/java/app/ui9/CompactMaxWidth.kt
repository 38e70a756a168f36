package app.ui9

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.unit.dp

/**
 * Keeps content no wider than a compact window (600 dp, the Material compact width class) so forms
 * do not stretch across tablets and landscape screens; narrower screens are not affected.
 */
fun Modifier.compactMaxWidth(): Modifier = this.widthIn(max = 600.dp)
