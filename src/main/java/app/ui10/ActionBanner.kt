package app.ui10

// The action banner that ItemListSection.ActionContent draws for the server-driven DelegatingContent component.
// Written from that caller, which passes only a modifier: a full-width banner surface that shows the text and
// runs the action a caller passes (none there, so it draws the bare banner).

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions

/** A full-width banner: [text] when given, tapping it runs [onAction] when given. */
@Composable
fun ActionBanner(modifier: Modifier = Modifier, text: String? = null, onAction: (() -> Unit)? = null) {
    val clickModifier = if (onAction != null) Modifier.clickable(onClick = onAction) else Modifier
    Surface(
        modifier = modifier.fillMaxWidth().then(clickModifier),
        color = MaterialTheme.colorScheme.secondaryContainer,
        shape = MaterialTheme.shapes.medium,
    ) {
        Row(
            modifier = Modifier.padding(LocalDimensions.current.padding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (text != null) Text(text = text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
