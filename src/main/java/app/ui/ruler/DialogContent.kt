package app.ui.ruler

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content of [ThemedDialogFragment]: the ruler, drawn over the whole window.
 */
object DialogContent {
    val content: @Composable () -> Unit = {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            BoxConstraintsContent.Content(this)
        }
    }
}
