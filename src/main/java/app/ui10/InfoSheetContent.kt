/*
 * Lays out the rewards info sheet as one scrolling column: a headline, a body text and a
 * full-width close button. Each element carries a test tag so tests can find it.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.LocalTypography

/**
 * The rewards screen's info sheet: how the loyalty programme works (points for challenges and the daily check-in,
 * exchanged for rewards), with a button that closes the sheet through [onClose].
 */
@Composable
fun InfoSheetContent(onClose: () -> Unit) {
    // Padding comes after verticalScroll, so it sits inside the scrolled content. A long text can
    // then scroll fully and still reach the button on a short screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // Text styles come from LocalTypography, so the sheet follows whatever typography the
        // enclosing theme provides.
        Text(
            text = stringResource(R.string.loyalty_info_title),
            style = LocalTypography.current.headlineMedium,
            modifier = Modifier.padding(bottom = 16.dp).testTag("info_sheet_title"),
        )
        Text(
            text = stringResource(R.string.loyalty_info_text),
            style = LocalTypography.current.bodyLarge,
            modifier = Modifier.padding(bottom = 24.dp).testTag("info_sheet_text"),
        )
        // The button only calls onClose. Hiding the sheet is left to whoever owns its visibility
        // state.
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth().testTag("info_sheet_close")) {
            Text(stringResource(R.string.got_it))
        }
    }
}
