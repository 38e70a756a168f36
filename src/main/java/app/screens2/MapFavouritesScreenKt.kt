/*
 * Shows a screen of favourite places and formats consumption values for display.
 * MapFavouritesScreen gets its view model from Koin, binds it and collects its state. It then
 * hands that state, along with method references used as callbacks, to MapFavouritesContent, which
 * reads nothing else and so can be driven by any FavouritesState. When the state holds an error,
 * only the error is shown. Otherwise a scaffold with the list is drawn, and when a bottom-sheet
 * place is selected, an overlay is chosen by the place's type and the confirm-dialog flag.
 * formatConsumption and toConsumptionPair round a value to a tenth and pair it with a fixed unit
 * label.
 */
@file:JvmName("MapFavouritesScreenKt")

package app.screens2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.action2.ScreenSlotContent
import app.components.DismissibleContainer
import app.measure.MassUnit as ConsumptionUnit
import app.measure.GasConsumption
import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.places3.FavouriteItem
import app.places3.FavouritePlacesViewModel
import app.places3.FavouritesState
import app.places3.onAddNew
import app.places3.onEditFavouritePlace
import app.places3.onFavouriteItem
import app.places3.onOpenServiceDetail
import app.places3.onRemoveFavouritePlace
import app.state5.ErrorInfo
import app.ui10.bind
import app.ui10.showError
import org.koin.androidx.compose.koinViewModel
import app.format.ValueHelpers.formatDecimal

/**
 * onThird goes to the DismissibleContainer itself, while onFirst and onSecond become the slot
 * content's primary and secondary actions.
 */
@Composable
fun ActionSection(onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit) {
    DismissibleContainer(onThird, false, false, {
        ScreenSlotContent(onPrimaryAction = onFirst, onSecondaryAction = onSecond)
    })
}

/**
 * onSecond goes to the container and onFirst goes to SectionList, mirroring ActionSection but with
 * a single action.
 */
@Composable
fun ActionButton(onFirst: () -> Unit, onSecond: () -> Unit) {
    DismissibleContainer(onSecond, false, false, {
        SectionList(onFirst)
    })
}

/**
 * The whole full-width row calls onFirst with the item when tapped; onThird and onSecond are
 * passed to SearchBarContent in that swapped order.
 */
@Composable
fun SearchBar(
    item: FavouriteItem,
    onFirst: (FavouriteItem) -> Unit,
    onSecond: (FavouriteItem) -> Unit,
    onThird: (FavouriteItem) -> Unit,
) {
    val modifier: Modifier = Modifier.fillMaxWidth()
    val onClick: () -> Unit = {
        onFirst(item)
    }
    val clickable = modifier.clickable(onClick = onClick)
    ConstraintLayout(modifier = clickable) {
        SearchBarContent(item, onThird, onSecond)
    }
}

@Composable
fun MapFavouritesScreen() {
    val viewModel: FavouritePlacesViewModel = koinViewModel()
    bind(viewModel)
    // collectAsState recomposes this function on each emission of readState, and value takes the
    // current snapshot.
    val value = viewModel.readState.collectAsState().value
    val onAddNew: () -> Unit = viewModel::onAddNew
    val onGoBack: () -> Unit = viewModel::onGoBack
    val onEditFavouritePlace: (FavouritePlace) -> Unit = viewModel::onEditFavouritePlace
    val onFavouriteItem: (FavouriteItem) -> Unit = viewModel::onFavouriteItem
    val onFavouritePlaceSettings: (FavouriteItem) -> Unit = viewModel::onFavouritePlaceSettings
    // This is passed into the onClose parameter, so it dismisses every overlay that
    // MapFavouritesContent shows.
    val onFavouritePlaceSettingsDismiss: () -> Unit = viewModel::onFavouritePlaceSettingsDismiss
    val onOpenServiceDetail: (String) -> Unit = viewModel::onOpenServiceDetail
    val onRemoveFavouritePlace: (FavouritePlace) -> Unit = viewModel::onRemoveFavouritePlace
    val onShowConfirmDialog: () -> Unit = viewModel::onShowConfirmDialog
    val onErrorDismiss: () -> Unit = viewModel::onErrorDismiss
    MapFavouritesContent(
        value,
        onAddNew,
        onGoBack,
        onEditFavouritePlace,
        onFavouriteItem,
        onFavouritePlaceSettings,
        onFavouritePlaceSettingsDismiss,
        onOpenServiceDetail,
        onRemoveFavouritePlace,
        onShowConfirmDialog,
        onErrorDismiss,
    )
}

@Composable
fun MapFavouritesContent(
    state: FavouritesState,
    onAddNew: () -> Unit,
    onGoBack: () -> Unit,
    onEditFavouritePlace: (FavouritePlace) -> Unit,
    onFavouriteItem: (FavouriteItem) -> Unit,
    onFavouritePlaceSettings: (FavouriteItem) -> Unit,
    onClose: () -> Unit,
    onOpenServiceDetail: (String) -> Unit,
    onRemoveFavouritePlace: (FavouritePlace) -> Unit,
    onShowConfirmDialog: () -> Unit,
    onErrorDismiss: () -> Unit,
) {
    val error: ErrorInfo? = state.error
    // The early return means the scaffold and overlays are not composed at all while an error is
    // present.
    if (error != null) {
        showError(error, { onErrorDismiss() })
        return
    }
    Scaffold(
        topBar = { MapFavouritesTopBar(onGoBack) },
        bottomBar = { MapFavouritesBottomBar(state, onAddNew) },
    ) { padding ->
        MapFavouritesList(state, onFavouriteItem, onFavouritePlaceSettings, padding)
    }
    // Bottom sheet or confirmation dialog for the selected favourite place
    val placeFavourite: FavouritePlace? = state.bottomSheetFavouritePlace
    if (placeFavourite != null) {
        // Service places only get a detail action keyed by placeId; every other type goes through
        // the edit and remove flow.
        if (placeFavourite.type == ChargeMode.Service) {
            val onDetail: () -> Unit = {
                onOpenServiceDetail(placeFavourite.placeId)
            }
            ActionButton(onDetail, onClose)
        } else {
            // While this flag is set, the dialog replaces the action section; the section's second
            // action is wired to onShowConfirmDialog.
            if (state.isConfirmDialogVisible) {
                val title = stringResource(2131887361)
                val text = stringResource(2131887358)
                val confirm = stringResource(2131886798)
                val onConfirm: () -> Unit = {
                    onRemoveFavouritePlace(placeFavourite)
                }
                val dismiss = stringResource(2131886786)
                // Both the dismiss request and the dismiss button call the same onClose that
                // closes the action sheets.
                alertDialog(
                    title = title,
                    text = text,
                    onDismissRequest = onClose,
                    confirmText = confirm,
                    onConfirm = onConfirm,
                    dismissText = dismiss,
                    onDismiss = onClose,
                )
            } else {
                val onEdit: () -> Unit = {
                    onEditFavouritePlace(placeFavourite)
                }
                ActionSection(onEdit, onShowConfirmDialog, onClose)
            }
        }
    }
}

/**
 * The two parts are joined by one space, so a rounded text of "6.3" gives "6.3" followed by a
 * space and the label.
 */
fun formatConsumption(d: Double): String {
    val pair = toConsumptionPair(d)
    return pair.first + " " + pair.second
}

/**
 * Resolves the drawable through AppCompat's ResourceManagerInternal singleton instead of calling
 * Context directly.
 */
fun loadDrawable(context: Context, i: Int): Drawable? {
    return ResourceManagerInternal.get().getDrawable(context, i)
}

/**
 * The value is rounded with roundToTenth before formatDecimal gets it with 1. The unit label is
 * always KilogramPer100Km, whatever the input.
 */
fun toConsumptionPair(d: Double): Pair<String, String> {
    val s = formatDecimal(GasConsumption.roundToTenth(d), 1)
    val s1 = unitLabel(ConsumptionUnit.KilogramPer100Km)
    return Pair(s, s1)
}
