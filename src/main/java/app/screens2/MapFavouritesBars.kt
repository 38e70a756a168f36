package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.places3.FavouritesState
import app.theme2.LocalDimensions
import header.ScreenHeader

/** The map favourites screen's title bar ("All favourites") with its back arrow. */
@Composable
fun MapFavouritesTopBar(onGoBack: () -> Unit) {
    ScreenHeader(title = stringResource(R.string.route_favourites), onBackClick = onGoBack)
}

/** The map favourites screen's bottom bar: "Add favourite", while the state offers it. */
@Composable
fun MapFavouritesBottomBar(state: FavouritesState, onAddNew: () -> Unit) {
    if (!state.isAddNewVisible) return
    Box(modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) {
        PrimaryButton(
            text = stringResource(R.string.search_title_add_favourite),
            onClick = onAddNew,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
