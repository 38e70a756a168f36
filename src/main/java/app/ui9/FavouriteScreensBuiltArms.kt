@file:JvmName("FavouriteScreens")
package app.ui9

import app.theme2.LocalSpacing
import app.ui9.SampleScreens.PreviewCards
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.poi.State2
import app.screens2.OutlinedIconLabelButton
import app.zenredor.effects.PrivorioPairingViewModelState
import app.zenredor.effects.Unselected
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// The parts of FavouriteScreens.kt that callers use (FavouriteContent: ComposeDispatchLambda; FavouritePreview:
// ActionInvoker, which call them on the file class FavouriteScreens), with the two small composables they draw.
// FavouriteScreens.kt is left out of the build: beside them
// it holds FavouriteScreen (called by no file; it sends ChargingPointsViewModel.onFavourite, which the view model does
// not have and nothing describes) and an abstract FavouriteScreens over a LookaheadState that no class extends (and
// that takes the file class's name). Its two state updates (updateConfigCode, clearSelection) are the pairing view
// model's (PrivorioPairingViewModel): they stand here on its state (ConfigurationState = PrivorioPairingViewModelState,
// fields = configFields, selected = scanState).

@Composable
fun FavouriteContent(state: State2, onFavourite: () -> Unit, content1: @Composable () -> Unit, content2: @Composable () -> Unit) {
    if (state.isLoading) {
        PreviewCards()
    } else {
        Row(modifier = Modifier.fillMaxWidth()) {
            val openScreen = state.primaryButton

            OutlinedIconLabelButton(
                text = openScreen.text,
                onClick = state.onPrimaryButtonClick,
                icon = openScreen.icon
            )
            content1()
            // The weighted spacer pushes content2 and the favourite button to the row's end.
            Spacer(Modifier.weight(1f))
            content2()
            // The favourite button is hidden entirely when not visible, so the row layout closes
            // up around it.
            if (state.isFavouriteVisible) {
                IconButton(
                    onClick = onFavourite,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(horizontal = LocalSpacing.current.medium)
                ) {
                    FavouriteIcon(state)
                }
            }
        }
    }
}

@Composable
fun FavouritePreview() {
    ContentSurface {
        DirectionsButton()
    }
}

/** The favourite button's icon: filled while the place is a favourite ([State2.isFavourite]), outlined otherwise. */
@Composable
fun FavouriteIcon(state: State2) {
    Icon(
        painter = painterResource(if (state.isFavourite) R.drawable.ic_favourite_selected else R.drawable.ic_favourite),
        contentDescription = null,
    )
}

/** The preview's stand-in for the place's primary action: the directions button (inert in the preview). */
@Composable
fun DirectionsButton() {
    OutlinedIconLabelButton(text = stringResource(R.string.poi_directions), onClick = {}, icon = R.drawable.ic_directions)
}

/** Sets the pairing field [configId]'s value to [code] and hides that field's error; other fields are left as they are. */
fun MutableStateFlow<PrivorioPairingViewModelState>.updateConfigCode(configId: String, code: String) {
    update { current ->
        current.copy(
            configFields = value.configFields.map { candidate ->
                if (candidate.id == configId) {
                    // Setting a new value also hides that field's error; fields with other ids are
                    // left as they are.
                    candidate.copy(value = code, isErrorVisible = false)
                } else {
                    candidate
                }
            }
        )
    }
}

/** Closes the code scanner (the scan state goes back to none). */
fun MutableStateFlow<PrivorioPairingViewModelState>.clearSelection() {
    update { current -> current.copy(scanState = Unselected) }
}
