package app.actions

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.poi.ExpandedPrices
import app.poi.PositionedItems

/**
 * An icon content lambda (as [BackArrowComposables.backArrowLambda], the back arrow) as a button that runs
 * [onClick]: the POI detail's back button.
 */
@Composable
operator fun ComposableLambda.invoke(onClick: () -> Unit) {
    val icon = this
    IconButton(onClick = onClick) { icon.invoke(currentComposer, 0) }
}

/**
 * The POI detail body under the back button: the selected place's [PoiDetailPage] with its callbacks; its
 * expandable section starts collapsed and keeps its state across recompositions. Nothing is drawn while no detail
 * is selected.
 */
@Composable
fun ScreenContent(
    detail: PositionedItems?,
    onPhotoChange: (Int) -> Unit,
    onDirection: () -> Unit,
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
) {
    val expandedState = remember { mutableStateOf(false) }
    if (detail == null) return
    PoiDetailPage(
        detail,
        onPhotoChange,
        onDirection,
        expandedState,
        onOpenWeb,
        onCallPhone,
        onOpenPayToFuel,
        onOpenEvraNex,
        onFavourite,
        onExploreZensania,
        onScanQrCode,
        onChargingConnector,
        onExpandPrices,
        onDismissExpandedPrices,
        Modifier,
    )
}
