/*
 * Two composables for the invoice screen's states without invoices: an empty placeholder, with a
 * centered title over a message, and the shared error content. Neither takes parameters or state,
 * and their texts come from string resources.
 */
package app.state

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
import app.ui.error.ErrorContent

/** The invoices screen without invoices: the "no invoices" headline above where they will appear. */
@Composable
fun EmptyInvoices() {
    // The column fills the screen and centers its children vertically with 8dp between them, so
    // the two texts sit as one block in the middle; the testTag lets UI tests find it.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp).testTag("invoices_empty"),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(R.string.invoice_empty_title),
            style = LocalTypography.current.titleLarge,
            textAlign = TextAlign.Center,
        )
        StyledText(
            text = stringResource(R.string.invoice_empty_message),
            style = LocalTypography.current.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}

/** The invoices could not be loaded: the generic error headline and message. */
@Composable
fun ErrorMessage() = ErrorContent()
