package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/** A screen that only shows a progress indicator in its middle, while its first data loads. */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalSemanticColors.current.primary)
    }
}

/** A screen's passing message (a snackbar at its foot) while [message] is set; nothing without one. */
@Composable
fun StatusMessage(message: String?) {
    if (message == null) return
    Box(Modifier.fillMaxWidth().padding(LocalDimensions.current.medium), contentAlignment = Alignment.BottomCenter) {
        Snackbar { Text(message) }
    }
}
