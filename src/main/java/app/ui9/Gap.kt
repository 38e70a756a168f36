package app.ui9

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty gap between two pieces of content, as large as its modifier makes it (height or width). */
@Composable
fun Gap(modifier: Modifier) {
    Spacer(modifier)
}
