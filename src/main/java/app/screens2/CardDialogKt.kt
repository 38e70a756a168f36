/*
 * Draws a card whose tap and dialog are driven by a view model's state. If
 * isAccessibilityEnabled() returns true, only a scrim surface is shown. Otherwise StringsViewModel
 * is resolved through Koin against the current ViewModelStoreOwner and its state is collected.
 * That state and the view model's callbacks go to showDialogContent, which renders the card
 * through ButtonRenderer and adds an AlertDialog whenever the state holds a dialog.
 */
@file:JvmName("CardDialogKt")

package app.screens2

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.battery.maintenance.State
import app.battery.maintenance.StringsViewModel
import app.ui.content.ProtectionCardLambda
import app.ui9.ButtonRenderer
import app.ui9.TextComposables
import app.ui9.isAccessibilityEnabled
import app.ui9.resolveViewModel
import app.ui9.viewModelCreationExtras
import app.ui10.ActiveLifecycleEffect
import car.pairing.Pairing
import org.koin.compose.currentKoinScope

@Composable
public fun showCardDialog(
    title: String,
    modifier: Modifier,
    isExpanded: Boolean = true,
    showDescription: Boolean = true,
) {
    // In this branch isExpanded is passed to showScrim as its isError flag, and title, modifier
    // and showDescription are not used.
    if (isAccessibilityEnabled()) {
        showScrim(isExpanded)
    } else {
        // Fails at composition time when no owner is provided, because both the view model store
        // and the creation extras come from this owner.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val binder = resolveViewModel(
            vmClass = StringsViewModel::class,
            viewModelStore = viewModelStoreOwner.viewModelStore,
            key = null,
            extras = viewModelCreationExtras(viewModelStoreOwner),
            qualifier = null,
            scope = currentKoinScope(),
            parameters = null
        ) as StringsViewModel

        binder.ActiveLifecycleEffect()

        // Each new value emitted by readState recomposes this function, so the click handler and
        // the subtitle follow the latest state.
        val state by binder.readState.collectAsState()
        val isBatteryMaintenance = state.isBatteryMaintenance

        // Card clicks are only handled outside battery maintenance
        val onCardClick: (() -> Unit)? = if (!isBatteryMaintenance)
            // remember(binder) keeps one function reference per view model, so recomposition does
            // not hand the renderer a new lambda each time.
            remember(binder) { binder::onCard }
        else
            null

        // Unlike the card click, the dialog callbacks stay wired even during battery maintenance.
        val onDialogConfirm: () -> Unit = remember(binder) { binder::onDialogPositive }
        val onDialogDismiss: () -> Unit = remember(binder) { binder::onDialogDismiss }

        showDialogContent(
            state = state,
            title = title,
            isExpanded = isExpanded,
            showDescription = showDescription,
            onCardClick = onCardClick,
            onDialogConfirm = onDialogConfirm,
            onDialogDismiss = onDialogDismiss,
            modifier = modifier
        )
    }
}

@Composable
internal fun showDialogContent(
    state: State,
    title: String,
    isExpanded: Boolean,
    showDescription: Boolean = true,
    onCardClick: (() -> Unit)?,
    onDialogConfirm: () -> Unit,
    onDialogDismiss: () -> Unit,
    modifier: Modifier
) {
    // Packs the expanded flag with the body text. For example, isExpanded=true with
    // showDescription=false gives (true, ""), and isExpanded=false gives (false, "") whatever
    // showDescription is.
    val expandedText = if (isExpanded) {
        val description = if (showDescription) {
            stringResource(id = R.string.transfer_driving_to_maintenance)
        } else {
            ""
        }
        true to description
    } else {
        false to ""
    }
    val text = expandedText.second
    // The subtitle is chosen by state alone, not by isExpanded.
    val subtitle = stringResource(
        id = if (state.isBatteryMaintenance) R.string.vehicle_in_use else R.string.battery_to_maintenance
    )
    val expanded = expandedText.first

    // Highlight and loading are fixed to false here, and a null onCardClick is passed through
    // unchanged.
    ButtonRenderer.render(
        title = title,
        subtitle = subtitle,
        text = text,
        isHighlighted = false,
        isExpanded = expanded,
        isLoading = false,
        modifier = modifier,
        onClick = onCardClick
    )

    // The dialog is drawn after the card and only while state.dialog is non-null, with the
    // positive button text used as the confirm label.
    val dialog = state.dialog
    if (dialog != null) {
        AlertDialog(
            title = dialog.title,
            text = dialog.text,
            confirmText = dialog.positiveButton,
            onConfirm = onDialogConfirm,
            onDismiss = onDialogDismiss
        )
    }
}

@Composable
fun showScrim(isError: Boolean) {
    // The isError flag is passed as the second argument of ProtectionCardLambda, and the result is
    // cast to a composable lambda for ContentSurface.
    TextComposables.ContentSurface(false, ProtectionCardLambda(0, isError) as @Composable () -> Unit)
}

/**
 * True exactly when vehicleCredentials is non-null.
 */
val Pairing.hasContent: Boolean
    get() = vehicleCredentials != null
