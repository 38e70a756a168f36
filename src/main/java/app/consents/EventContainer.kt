/*
 * Lays out the consent document screen as a full-size column, with the app bar on top and a lazy
 * list below it. The list items come from consentDocumentItems, which receives the UI state and
 * the event callback.
 */
package app.consents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.ConstantsHolder
import app.compose3.StartArrangement
import app.consentdocs.ConsentDocumentEvent
import consent.document.ConsentDocumentUiState
import app.ui.error.AppBarScaffold

/**
 * Exposes the shared start arrangement from ConstantsHolder under a package-level name.
 */
val DEFAULT_TRANSITION: StartArrangement = ConstantsHolder.startArrangement

@Composable
fun EventContent(state: ConsentDocumentUiState, event: (ConsentDocumentEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppBarScaffold("")
        // Only the list gets the 24 dp horizontal padding; the app bar above it sits outside that
        // padding.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 24.dp),
        ) {
            consentDocumentItems(state, event)
        }
    }
}
