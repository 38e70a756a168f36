/*
 * Draws the legal notice's document links from a LinksState. While the state is loading it shows
 * only a centred spinner. Once loaded it shows a padded, evenly spaced lazy list with one
 * clickable surface per link, which shows the link's title and hands that same link to onLink when
 * tapped.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.charging4.Link2
import app.charging4.LinksState
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions

/**
 * The Zensania legal notice's body (app.ui9.LegalNoticeContent): a spinner while the legal documents load, then one
 * item a document (its title), which [onLink] opens.
 */
@Composable
fun ChargingScreenLambda(state: LinksState, onLink: (Link2) -> Unit) {
    val dimens = LocalDimensions.current
    if (state.isLoading) {
        // The box fills the whole screen so that the spinner sits in its centre.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // Returning early keeps the list out of the composition while loading, so state.links is
        // not read until loading ends.
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(dimens.medium),
        verticalArrangement = Arrangement.spacedBy(dimens.small),
    ) {
        // An empty links list draws nothing inside the padding, and no empty-state message is
        // shown.
        items(state.links) { link ->
            ListItemSurface(
                modifier = Modifier.fillMaxWidth().testTag("legal_notice_link"),
                onClick = { onLink(link) },
            ) {
                // The title comes from the link's string resource, so it follows the device
                // language.
                Text(text = stringResource(link.titleRes), modifier = Modifier.padding(dimens.medium))
            }
        }
    }
}
