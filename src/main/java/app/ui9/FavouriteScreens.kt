/*
 * Shows a charging-points action row and keeps configuration state flows up to date.
 * FavouriteScreen gets a ChargingPointsViewModel for its key, binds it and collects its state,
 * then passes that state to FavouriteContent. FavouriteContent shows placeholder cards while
 * loading, and otherwise shows the primary button, the two caller slots and an optional favourite
 * toggle. The two MutableStateFlow extensions change ConfigurationState through update, so each
 * change is applied as one compare-and-set step.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.ui10.ViewModelBinder.BindViewModel
import app.theme2.LocalSpacing
import app.ui9.SampleScreens.PreviewCards
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poi.ChargingPointsViewModel
import app.poi.State2
import app.screens2.OutlinedIconLabelButton
import app.configuration.ConfigurationState
import app.configuration.Unselected
import app.ui.action.LookaheadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Subclasses pair a test on a LookaheadState with a way to resolve it; resolve returns Any, so
 * callers must cast the result themselves.
 */
abstract class FavouriteScreens {

    abstract fun accepts(lookahead: LookaheadState): Boolean

    abstract fun resolve(lookahead: LookaheadState): Any
}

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
            // A weight of 1f takes all leftover width, which pushes content2 and the favourite
            // button to the trailing edge.
            Spacer(Modifier.weight(1f))
            content2()
            if (state.isFavouriteVisible) {
                // The padding is applied after size, so it falls inside the 32dp box and leaves
                // the icon 32dp minus twice the medium spacing in width.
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

@Composable
fun FavouriteScreen(key: String, content1: @Composable () -> Unit, content2: @Composable () -> Unit) {
    // In previews this returns before any Koin lookup, so no ViewModel is needed to render.
    if (isInInspectionMode()) {
        FavouritePreview()
        return
    }
    // The qualifier is the class simple name plus key, for example "ChargingPointsViewModel" +
    // "A", so each distinct key gets its own ViewModel and equal keys share one.
    val viewModel = koinViewModel<ChargingPointsViewModel>(
        qualifier = named(ChargingPointsViewModel::class.simpleName + key)
    )
    BindViewModel(viewModel)
    val state by viewModel.readState.collectAsState()

    FavouriteContent(state, viewModel::onFavourite, content1, content2)
}

/**
 * Sets the value of every field whose id equals configId; if no id matches, the field list comes
 * back unchanged.
 */
fun MutableStateFlow<ConfigurationState>.updateConfigCode(configId: String, code: String) {
    update { current ->
        current.copy(
            fields = value.fields.map { candidate ->
                if (candidate.id == configId) {
                    // Hides any earlier validation error because a new value was just entered.
                    candidate.copy(value = code, isErrorVisible = false)
                } else {
                    candidate
                }
            }
        )
    }
}

/**
 * Resets only the selection and leaves the fields as they are.
 */
fun MutableStateFlow<ConfigurationState>.clearSelection() {
    update { current -> current.copy(selected = Unselected) }
}
