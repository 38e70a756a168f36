/*
 * Shows a point-of-interest detail screen in Jetpack Compose. PoiDetailRoute resolves a view model
 * from Koin, collects its state and passes that state, with the view model's handlers, to
 * PoiDetailBody. The body composes either an error screen or a full-screen layout holding a back
 * arrow and the detail content. PoiDetailPage chooses a detail layout by the runtime kind of item.
 * ExpandableSection is a fixed-height row whose label fades in and out with an expanded flag.
 */
package app.actions

import app.screens2.InfoIcon

import app.ui9.DetailContent
import app.ui9.DetailSection
import app.ui9.StationDetailContent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.poi.ChargerDetail
import app.poi.PayGasStationDetail
import app.poi.PlaceDetail
import app.poi.PoiDetailViewModel
import app.poi.State
import app.poi.onPhotoChange
import app.poi.onDirection
import app.poi.onOpenWeb
import app.poi.onCallPhone
import app.poi.onOpenEvraNex
import app.poi.onFavourite
import app.poi.onExploreZensania
import app.poi.onExpandPrices
import app.poi.onDismissExpandedPrices
import app.poi.onErrorDismiss
import app.poi.ParkopediaDetail
import app.poi.ExpandedPrices
import app.poi.PositionedItems
import app.ui10.ErrorScreens
import app.ui9.DetailContent
import app.ui9.ScreenEffects
import app.compose.lambda.ComposableLambdas
import app.flowbinding.ClickAction
import app.actions.BackArrowComposables
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

// Height of the expandable section row
val TopBarHeight = 54.dp

/**
 * The row always shows the info icon as its click target and only the label depends on expanded,
 * so toggling never changes the row's height, which stays at TopBarHeight (54 dp). The caller owns
 * the expanded flag, and onToggle only reports the click.
 */
@Composable
fun ExpandableSection(
    label: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(1f).height(TopBarHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ClickAction(onClick = onToggle) {
            InfoIcon()
        }

        // Enter and exit both last 200 ms, so the label fades in and out over the same span.
        // AnimatedVisibility drops the Text from composition once the exit fade ends.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(tween(200)),
            exit = fadeOut(tween(200))
        ) {
            Text(label)
        }
    }
}

/**
 * expandedState is handed unchanged to whichever layout is chosen, so that layout and the caller
 * read and write one shared flag. Callbacks that the chosen layout does not take are simply
 * ignored. onOpenPayToFuel reaches only PayGasStationDetail, and onPhotoChange reaches every kind
 * except ChargerDetail.
 */
@Composable
fun PoiDetailPage(
    item: PositionedItems,
    onPhotoChange: (Int) -> Unit,
    onDirection: () -> Unit,
    expandedState: MutableState<Boolean>,
    onOpenWeb: (String) -> Unit,
    onCallPhone: (String) -> Unit,
    onOpenPayToFuel: () -> Unit,
    onOpenEvraNex: () -> Unit,
    onFavourite: () -> Unit,
    onExploreZensania: () -> Unit,
    onScanQrCode: () -> Unit,
    onChargingConnector: (String) -> Unit,
    onExpandPrices: (ExpandedPrices) -> Unit,
    onDismissExpandedPrices: () -> Unit,
    modifier: Modifier
) {
    // The when is exhaustive over the four detail kinds; each kind gets only the callbacks its
    // screen takes, so for example onScanQrCode reaches chargers alone and onOpenEvraNex reaches
    // parking alone.
    when (item) {
        is ChargerDetail -> DetailContent(
            item,
            expandedState,
            modifier,
            onDirection,
            onOpenWeb,
            onCallPhone,
            onFavourite,
            onExploreZensania,
            onScanQrCode,
            onChargingConnector
        )
        is PlaceDetail -> DetailContent(
            item,
            expandedState,
            modifier,
            onPhotoChange,
            onDirection,
            onOpenWeb,
            onCallPhone,
            onFavourite
        )
        is ParkopediaDetail -> DetailSection(
            item,
            expandedState,
            modifier,
            onDirection,
            onOpenEvraNex,
            onPhotoChange,
            onCallPhone,
            onFavourite,
            onExpandPrices,
            onDismissExpandedPrices
        )
        is PayGasStationDetail -> StationDetailContent(
            item,
            expandedState,
            modifier,
            onDirection,
            onPhotoChange,
            onOpenPayToFuel,
            onFavourite
        )
    }
}

@Composable
fun PoiDetailRoute(title: String) {
    // The qualifier is the class's simple name with the title appended, so a title of "Cafe" gives
    // "PoiDetailViewModelCafe". Each distinct title therefore resolves its own qualified
    // definition, while two routes with the same title ask Koin for the same one.
    val viewModel: PoiDetailViewModel =
        koinViewModel(qualifier = named(PoiDetailViewModel::class.simpleName + title))
    app.ui9.ScreenEffects()
    // collectAsState recomposes this route on each emission of readState, so every new State runs
    // PoiDetailBody again with fresh values.
    val state by viewModel.readState.collectAsState()
    // Every handler is a bound reference to the same view model, so user actions go back to it and
    // return as new state through readState.
    PoiDetailBody(
        state = state,
        onGoBack = viewModel::onGoBack,
        onPhotoChange = viewModel::onPhotoChange,
        onDirection = viewModel::onDirection,
        onOpenWeb = viewModel::onOpenWeb,
        onCallPhone = viewModel::onCallPhone,
        onOpenPayToFuel = viewModel::onOpenPayToFuel,
        onOpenEvraNex = viewModel::onOpenEvraNex,
        onFavourite = viewModel::onFavourite,
        onExploreZensania = viewModel::onExploreZensania,
        onScanQrCode = viewModel::onScanQrCode,
        onChargingConnector = viewModel::onChargingConnector,
        onExpandPrices = viewModel::onExpandPrices,
        onDismissExpandedPrices = viewModel::onDismissExpandedPrices,
        onErrorDismiss = viewModel::onErrorDismiss
    )
}

@Composable
fun PoiDetailBody(
    state: State,
    onGoBack: () -> Unit,
    onPhotoChange: (Int) -> Unit,
    onDirection: () -> Unit,
    onOpenWeb: (String) -> Unit,
    onCallPhone: (String) -> Unit,
    onOpenPayToFuel: () -> Unit,
    onOpenEvraNex: () -> Unit = {},
    onFavourite: () -> Unit = {},
    onExploreZensania: () -> Unit = {},
    onScanQrCode: () -> Unit = {},
    onChargingConnector: (String) -> Unit = {},
    onExpandPrices: (ExpandedPrices) -> Unit = {},
    onDismissExpandedPrices: () -> Unit = {},
    onErrorDismiss: () -> Unit = {},
) {
    // A non-null error replaces the whole screen. The early return skips BackHandler and the
    // layout, so while the error shows, system back is not routed to onGoBack. Leaving the error
    // goes through onErrorDismiss.
    state.error?.let { error ->
        ErrorScreens.showError(error, { onErrorDismiss() })

        return
    }
    // Registered only on the non-error path. System back then calls the same onGoBack as the
    // on-screen arrow.
    BackHandler(onBack = onGoBack)
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        BackArrowComposables.backArrowLambda(onGoBack)
        // Gets the same callbacks as the body, minus onGoBack and onErrorDismiss, which the body
        // handles itself.
        ScreenContent(
            state.detail,
            onPhotoChange,
            onDirection,
            onOpenWeb,
            onCallPhone,
            onOpenPayToFuel,
            onOpenEvraNex,
            onFavourite,
            onExploreZensania,
            onScanQrCode,
            onChargingConnector,
            onExpandPrices,
            onDismissExpandedPrices
        )
    }
}
