package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import components.AppCard

/** A section's card (the app's card, not clickable) holding [content] in a column. */
@Composable
fun SectionCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    AppCard(modifier = modifier, onClick = null, selected = false) {
        Column(content = content)
    }
}

/**
 * A text action that, with [backgroundShadow], stands on a raised surface (the surface colour
 * with a small shadow in the button's shape); else the plain [TextButton].
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundShadow: Boolean,
) {
    val raised =
        if (backgroundShadow) {
            modifier
                .shadow(2.dp, ButtonDefaults.textShape)
                .background(LocalSemanticColors.current.surface, ButtonDefaults.textShape)
        } else {
            modifier
        }
    TextButton(text = text, onClick = onClick, modifier = raised, enabled = enabled)
}

/** The plain text button for callers that name its text [label] (the departure planner's save). */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String,
    enabled: Boolean = true,
) {
    TextButton(text = label, onClick = onClick, modifier = modifier, enabled = enabled)
}
