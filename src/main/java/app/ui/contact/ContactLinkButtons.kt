/*
 * Draws a tappable contact entry as a label over a value, and a loading placeholder that uses the
 * same paddings and text styles, so swapping one for the other keeps the list's height steady.
 */
package app.ui.contact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import components.placeholder

/** A contact entry: the [text] label above the [content] value; a tap anywhere runs [onClick]. */
@Composable
fun ContactLinkButton(text: String, content: String, onClick: () -> Unit, testIdentifier: String) {
    // Clickable comes before padding, so the tap area includes the vertical padding; the test tag
    // lets UI tests find the entry.
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp).testTag(testIdentifier),
    ) {
        StyledText(text = text, style = LocalTypography.current.labelMedium, color = LocalSemanticColors.current.outline)
        StyledText(text = content, style = LocalTypography.current.bodyLarge, color = LocalSemanticColors.current.primary)
    }
}

/** The loading placeholder of a [ContactLinkButton], of the same height. */
@Composable
fun ContactLinkButtonPlaceholder() {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // A single space keeps each line at its style's text height, while the placeholder covers
        // only a fraction of the width.
        StyledText(text = " ", modifier = Modifier.fillMaxWidth(0.3f).placeholder(true), style = LocalTypography.current.labelMedium)
        StyledText(text = " ", modifier = Modifier.fillMaxWidth(0.6f).placeholder(true), style = LocalTypography.current.bodyLarge)
    }
}
