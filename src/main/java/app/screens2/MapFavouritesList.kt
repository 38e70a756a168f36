/*
 * Lists the favourites of a FavouritesState in a lazy column and lays out a single favourite's
 * row. MapFavouritesList hands each item and its callbacks to SearchBar, and the row layout
 * reports icon taps with the item that was tapped. Nothing is held between compositions; what each
 * row shows follows the item's own fields.
 */
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.places3.FavouriteItem
import app.places3.FavouritesState
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The saved favourites, one [SearchBar] row each inside the scaffold's [padding]: a tap on a row
 * selects the favourite, its settings or remove icon opens the favourite's sheet.
 */
@Composable
fun MapFavouritesList(
    state: FavouritesState,
    onFavouriteItem: (FavouriteItem) -> Unit,
    onFavouritePlaceSettings: (FavouriteItem) -> Unit,
    padding: PaddingValues,
) {
    // The scaffold's padding is applied as content padding, so the first and last rows clear the
    // bars while the list can still scroll beneath them.
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding) {
        // Items carry no key, so rows are tracked by their position in state.favourites.
        items(state.favourites) { item ->
            SearchBar(item, onFavouriteItem, onFavouritePlaceSettings, onFavouritePlaceSettings)
        }
    }
}

/**
 * A favourite's row: its type icon, name and address, then the settings icon (core places: home,
 * work) or the remove icon (the others), as the item shows them.
 */
@Composable
fun SearchBarContent(
    item: FavouriteItem,
    onRemove: (FavouriteItem) -> Unit,
    onSettings: (FavouriteItem) -> Unit,
) {
    val dimensions = LocalDimensions.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.medium, vertical = dimensions.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon resource there is neither icon nor spacer, so the text starts at the row's
        // inset.
        item.iconResId?.let { icon ->
            Icon(painter = painterResource(icon), contentDescription = null, tint = LocalSemanticColors.current.primary)
            Spacer(Modifier.width(dimensions.medium))
        }
        // The text column takes the width left beside the icons; the name and the address each
        // keep to one line and are ellipsized.
        Column(modifier = Modifier.weight(1f)) {
            StyledText(text = item.name, style = LocalTypography.current.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An empty description adds no second line, so the row holds the name alone.
            if (item.description.isNotEmpty()) {
                StyledText(
                    text = item.description,
                    style = LocalTypography.current.bodySmall,
                    color = LocalSemanticColors.current.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The two icon flags are read separately, so an item with both set shows both buttons,
        // settings first.
        if (item.isSettingsIconVisible) {
            IconButton(onClick = { onSettings(item) }) {
                Icon(painter = painterResource(R.drawable.ic_settings), contentDescription = null)
            }
        }
        if (item.isRemoveIconVisible) {
            IconButton(onClick = { onRemove(item) }) {
                Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null)
            }
        }
    }
}
