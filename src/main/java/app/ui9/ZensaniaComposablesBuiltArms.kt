/*
 * Draws the Zensania screen from ZensaniaViewModel's state. ZensaniaRoute gets the view model from
 * Koin, collects its readState and hands that state and three view-model methods to
 * ZensaniaScreen, which holds no state of its own and so can be driven by any State in previews or
 * tests. The screen picks one of three bodies from padcaState: a progress indicator, an error
 * text, or a scrolling list of vehicle cards and info rows. Clicks travel back up through the
 * callbacks to navigation in the view model. The JvmName annotation puts these top-level functions
 * on a Java class named ZensaniaComposables.
 */
@file:JvmName("ZensaniaComposables")
// The part of ZensaniaComposables.kt (left out of the build) that the start reaches: the Zensania screen
// (ChargeStatements' zensania route, the map's explore) in a plain form over ZensaniaViewModel. Its list parts
// (PadcaLoadableContent, LockedSelectionCard, NumberCard, RichListItem) exist nowhere: the load shows a progress, its
// error the unavailable text, each card the car's picture, name, number and the subscription's state, each row its text.
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow3.ErrorResult
import app.flow3.Loading
import app.screens2.StyledText
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.vehicle.ui.VehicleImages
import org.koin.androidx.compose.koinViewModel
import app.R

/**
 * Wiring only. Koin supplies the view model scoped to the current ViewModelStoreOwner, so
 * recompositions reuse the same instance.
 */
@Composable
fun ZensaniaRoute() {
    val viewModel = koinViewModel<ZensaniaViewModel>()
    // collectAsState recomposes on each emission of readState, so every setState in the view model
    // redraws the screen with the latest State.
    val state by viewModel.readState.collectAsState()

    // Method references keep the screen apart from the view model: onCardItem navigates to the
    // card's flow, and onRowItem navigates only when the row has an action.
    ZensaniaScreen(
        state = state,
        onBackClick = viewModel::onGoBack,
        onCardItemClick = viewModel::onCardItem,
        onViewInfo = viewModel::onRowItem,
    )
}

/**
 * The empty-lambda defaults let a caller pass only the state.
 */
@Composable
fun ZensaniaScreen(
    state: ZensaniaViewModel.State,
    onBackClick: () -> Unit = {},
    onCardItemClick: (item: ZensaniaViewModel.State.CardItem) -> Unit = {},
    onViewInfo: (item: ZensaniaViewModel.State.RowItem) -> Unit = {},
) {
    Scaffold(
        topBar = { Toolbar(title = stringResource(R.string.zensania_label), navigationItem = BackItem(onClick = onBackClick)) },
    ) { padding ->
        val modifier = Modifier.padding(padding).fillMaxSize().testTag("zensania_screen")
        // Read once so both lists below use the same snapshot. It is null until the view model
        // stores a success, and the ?. calls then draw no cards and no rows.
        val zensania = state.zensania
        // Loading and ErrorResult are tested first, so the list body is drawn for any other
        // padcaState, a SuccessResult included.
        when {
            // All three bodies start from the same modifier, so the zensania_screen test tag is
            // present whichever state is shown.
            state.padcaState is Loading -> ProgressIndicator(modifier)
            // Extra medium padding is chained onto the shared modifier, so the error text keeps
            // the Scaffold padding and the test tag.
            state.padcaState is ErrorResult -> StyledText(
                text = stringResource(R.string.subscription_data_unavailable),
                modifier = modifier.padding(LocalDimensions.current.medium),
                color = LocalSemanticColors.current.error,
            )
            else -> Column(modifier.verticalScroll(rememberScrollState()), Arrangement.spacedBy(LocalDimensions.current.medium)) {
                // The cards sit in their own inner column with horizontal and top padding, so they
                // scroll together with the rows below.
                Column(
                    modifier = Modifier.padding(horizontal = LocalDimensions.current.medium).padding(top = LocalDimensions.current.medium),
                    verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
                ) {
                    // One clickable card per vehicle. The whole column is the click target and
                    // passes the item, whose flow decides whether subscribe or management opens.
                    zensania?.vehicleAndCardItems?.forEach { item ->
                        Column(Modifier.fillMaxWidth().clickable { onCardItemClick(item) }) {
                            // The fixed 160 dp height with FillWidth scaling keeps every card's
                            // picture the same height, whatever the image's aspect ratio.
                            VehicleImages.showVehicleContent(Modifier.fillMaxWidth().height(160.dp), item.cardItem.vehicleImage, ContentScale.FillWidth)
                            StyledText(text = item.cardItem.vehicleName)
                            StyledText(text = item.cardItem.cardNumber)
                            // Every card shows the same status text, because the view model
                            // computes one subscription status for all cars.
                            StyledText(text = item.shownStatus, color = LocalSemanticColors.current.onSurface)
                        }
                    }
                }
                // Separates the vehicle cards from the help and legal rows.
                HorizontalDivider()
                // The rows use the small spacing, which is tighter than the cards' medium spacing.
                Column(
                    modifier = Modifier.padding(bottom = LocalDimensions.current.medium).padding(horizontal = LocalDimensions.current.medium),
                    verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
                ) {
                    // Rows are clickable only when they have a click action.
                    zensania?.rowItems?.forEach { item ->
                        StyledText(
                            text = item.text,
                            modifier = Modifier.fillMaxWidth().then(
                                if (item.onClickAction != null) Modifier.clickable { onViewInfo(item) } else Modifier
                            ),
                        )
                    }
                }
            }
        }
    }
}
