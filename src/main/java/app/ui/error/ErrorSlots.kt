/*
 * Draws two error slots for loading-content screens: one centres a text the caller gives, the
 * other centres the generic headline and message from string resources. Both fill the whole area
 * with 24 dp side padding and carry their own test tag, so UI tests can tell which slot is
 * showing.
 */
package app.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.StyledText
import app.theme2.LocalTypography

/** The error slot of a loading-content screen: [text] centred on the whole area. */
@Composable
fun ErrorMessage(text: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp).testTag("error_message"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Alignment.CenterHorizontally only centres the text block; TextAlign.Center also centres
        // each wrapped line of a long message inside it.
        StyledText(text = text, style = LocalTypography.current.bodyLarge, textAlign = TextAlign.Center)
    }
}

/** The generic error slot of a loading-content screen: the generic headline above its message. */
@Composable
fun ErrorContent() {
    // spacedBy with CenterVertically keeps 8 dp between headline and message and centres the pair
    // as one group, so they sit together in the middle.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp).testTag("error_content"),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The headline and message both come from string resources, so this slot takes no text
        // from its caller.
        StyledText(
            text = stringResource(R.string.error_generic_headline),
            style = LocalTypography.current.headlineSmall,
            textAlign = TextAlign.Center,
        )
        StyledText(
            text = stringResource(R.string.error_generic_message),
            style = LocalTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}
