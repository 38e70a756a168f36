package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/** The spinner that a screen or a section shows while its content loads, centred across the width. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().padding(LocalDimensions.current.medium), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalSemanticColors.current.primary)
    }
}
