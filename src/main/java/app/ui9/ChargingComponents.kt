/*
 * Builds the Compose screens for picking a fuel stand and fuel at a station, plus a separate
 * screen backed by PublicWelviViaViewModel. AccountViewModelScreen gets a FuelStationViewModel
 * from Koin and collects its FuelStationState. It passes that state and the view model's handlers
 * to SelectionSections. SelectionSections draws any open dialogs, then shows either the error, a
 * loading view or ModalSheet. ModalSheet is a Scaffold holding AccountContent, which stacks
 * InfoBlock, DetailsSection and a hint. State only flows down from FuelStationState, and user
 * actions only go back up through the lambdas.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.theme2.LocalColors
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.androidx.compose.koinViewModel
import app.welvivia.presentation.PublicWelviViaUi
import app.welvivia.presentation.PublicWelviViaViewModel
import app.fuel.VelmetroAddress
import app.fuelstation.FuelStationState
import app.fuelstation.FuelStationViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

object ChargingComponents {
    @Composable
    fun PublicWelviViaScreen(arguments: WelviViaArguments) {
        val dependencies = LocalChargingDependencies.current
        // viewModel() returns any instance already held by the current ViewModelStoreOwner, so the
        // factory and these arguments only take effect when the view model is first created.
        val viewModel: PublicWelviViaViewModel = viewModel(
            factory = ChargingViewModelFactory({ PublicWelviViaViewModel(arguments, it) }, dependencies)
        )
        // The cast throws if the provided value is not a PublicWelviViaUi.
        val ui = LocalPublicWelviViaUi.current as PublicWelviViaUi
        // The state is collected only while the lifecycle is at least STARTED, so updates pause
        // while the screen is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The view model's onUiEvent is passed as a method reference, so every event from Overview
        // goes straight to the view model.
        app.viewmodel6.Overview(state, viewModel::onUiEvent)
    }

    // Falls back to linear font scaling when non-linear scaling is disabled or has no converter for this scale
    fun createDensity(context: Context): w1.d_2 {
        val fontScale = context.resources.configuration.fontScale
        // The value is cast to Boolean, so a value of any other type throws ClassCastException
        // here.
        val converter: x1.a_2 = if (w1.h_2.a.value as Boolean) {
            w1.m_2(fontScale)
        } else {
            x1.b_2.a(fontScale) ?: w1.m_2(fontScale)
        }
        // Combines the display density from displayMetrics with the same fontScale used to choose
        // the converter.
        return w1.d_2(context.resources.displayMetrics.density, fontScale, converter)
    }

    @Composable
    fun AccountViewModelScreen() {
        val viewModel: FuelStationViewModel = koinViewModel()
        ActiveLifecycleEffect(viewModel)
        // Unlike PublicWelviViaScreen, collectAsState keeps collecting for as long as this
        // composable stays in the composition, whatever the lifecycle state.
        val state by viewModel.state.collectAsState()
        // Every callback is passed explicitly, so none of SelectionSections' no-op defaults apply
        // on this path.
        SelectionSections(
            state = state,
            onAccountDetails = viewModel::onAccountDetails,
            onContinue = viewModel::onContinue,
            onErrorDismiss = viewModel::onErrorDismiss,
            onShowSelectStand = viewModel::onShowSelectStand,
            onSelectStand = viewModel::onSelectStand,
            onShowSelectFuel = viewModel::onShowSelectFuel,
            onSelectFuel = viewModel::onSelectFuel,
            onHideSelect = viewModel::onHideSelect,
            onBack = viewModel::onBack
        )
    }

    @Composable
    fun AccountContent(
        paddingValues: PaddingValues,
        state: FuelStationState,
        onShowSelectStand: () -> Unit,
        onShowSelectFuel: () -> Unit
    ) {
        // Only the top inset from the Scaffold is applied, which keeps the content clear of the
        // top bar; the column then scrolls vertically.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.background, RectangleShape)
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState())
        ) {
            InfoBlock(address = state.address)
            DetailsSection(state = state, onShowSelectStand = onShowSelectStand, onShowSelectFuel = onShowSelectFuel)
            Spacer(Modifier.height(LocalDimensions.current.large))
            // Top-level overload, not the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(visible = state.selectedStand != null) {
                // Animates in when a stand is selected and animates out when selectedStand goes
                // back to null.
                FuelStationHint()
            }
        }
        // Called outside the scrolling Column, so the banner does not scroll with the details.
        MessageBanner(message = state.message)
    }

    @Composable
    fun DetailsSection(
        state: FuelStationState,
        onShowSelectStand: () -> Unit,
        onShowSelectFuel: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(LocalSemanticColors.current.surface, RectangleShape)
                .padding(horizontal = LocalDimensions.current.large)
        ) {
            Spacer(Modifier.height(LocalDimensions.current.medium))
            Text(
                text = stringResource(2131888840),
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.labelMedium
            )
            // Shows a placeholder string until a stand is chosen; tapping the row asks the caller
            // to open the stand dialog.
            SelectionRow(
                text = state.selectedStand?.name ?: stringResource(2131888839),
                leadingIcon = ListItemIcon(2131231772),
                trailing = TrailingIcon(2131231464),
                onClick = onShowSelectStand
            )
            // The fuel row needs both a selected stand and at least one fuel option. For example,
            // a selected stand with an empty fuelOptions list shows only the stand row.
            if (state.selectedStand != null && state.fuelOptions.isNotEmpty()) {
                Spacer(Modifier.height(LocalDimensions.current.large))
                Text(
                    text = stringResource(2131888819),
                    color = LocalSemanticColors.current.onTertiary,
                    style = LocalTypography.current.labelMedium
                )
                val selectedFuel = state.selectedFuel
                val fuelName = selectedFuel?.name ?: stringResource(2131888818)
                val price = selectedFuel?.price
                // A price is formatted only when the selected fuel has one; otherwise priceText
                // stays null.
                val priceText = if (price != null) {
                    formatFuelPrice(price, state.currency, stringResource(2131886431))
                } else {
                    null
                }
                SelectionRow(
                    text = fuelName,
                    leadingIcon = ListItemIcon(2131231814),
                    trailing = TrailingTextIcon(priceText ?: "", 2131231464),
                    onClick = onShowSelectFuel
                )
                Spacer(Modifier.height(LocalDimensions.current.medium))
            }
        }
    }

    @Composable
    fun ModalSheet(
        state: FuelStationState,
        onContinue: () -> Unit,
        onShowSelectStand: () -> Unit,
        onShowSelectFuel: () -> Unit,
        onBack: () -> Unit
    ) {
        Scaffold(
            topBar = { FuelStationTopBar(onBack = onBack) },
            bottomBar = { ContinueButtonBar(state = state, onContinue = onContinue) },
            content = { paddingValues ->
                AccountContent(paddingValues, state, onShowSelectStand, onShowSelectFuel)
            }
        )
    }

    @Composable
    fun SelectionSections(
        state: FuelStationState,
        onAccountDetails: () -> Unit = {},
        onContinue: () -> Unit = {},
        onErrorDismiss: () -> Unit = {},
        onShowSelectStand: () -> Unit = {},
        onSelectStand: (String) -> Unit = {},
        onShowSelectFuel: () -> Unit = {},
        onSelectFuel: (String) -> Unit = {},
        onHideSelect: () -> Unit = {},
        onBack: () -> Unit = {}
    ) {
        // The dialogs are drawn before the error/loading/content branch and do not depend on it,
        // so an open dialog appears together with whichever branch is active. If several flags are
        // true, several dialogs are composed.
        if (state.showStandSelect) {
            val title = stringResource(2131888813)
            // Stand options carry only an id and a name, with no description and no price.
            val options = state.standOptions.map { SelectOption(it.id, it.name, null, null) }
            SelectionDialog(
                title = title,
                options = options,
                selectedId = state.selectedStand?.id,
                onSelect = onSelectStand,
                onDismiss = onHideSelect
            )
        }
        if (state.showFuelSelect) {
            val title = stringResource(2131888812)
            // map is inline, so calling the composable stringResource inside its lambda is
            // allowed. Each fuel option gets its own formatted price.
            val options = state.fuelOptions.map {
                val priceText = formatFuelPrice(it.price, state.currency, stringResource(2131886431))
                SelectOption(it.id, it.name, it.description, priceText)
            }
            SelectionDialog(
                title = title,
                options = options,
                selectedId = state.selectedFuel?.id,
                onSelect = onSelectFuel,
                onDismiss = onHideSelect
            )
        }
        // From this dialog, the user can either go to account details or go back.
        if (state.showExpiredPaymentCardDialog) {
            ExpiredPaymentCardDialog(onAccountDetails, onBack)
        }
        // Error takes precedence over loading, and loading over content. For example, if error is
        // non-null and loading is true, only the error display is shown.
        if (state.error != null) {
            ChargingErrorDisplay(error = state.error, onDismiss = { onErrorDismiss() })
        } else if (state.loading) {
            // The loading view fills the screen on the same background colour as the content,
            // which hides whatever is behind it.
            FullScreenLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalColors.current.background, RectangleShape)
            )
        } else {
            ModalSheet(state, onContinue, onShowSelectStand, onShowSelectFuel, onBack)
        }
    }

    @Composable
    fun InfoBlock(address: VelmetroAddress?) {
        // InfoBlock always puts a large spacer above and below its text, even when the address is
        // null.
        Spacer(Modifier.height(LocalDimensions.current.large))
        val name = address?.name
        // Uses the two-line layout only when the name is non-null and non-empty. For example, an
        // address whose name is "" falls through to the single-line branch.
        if (address != null && !name.isNullOrEmpty()) {
            Text(
                text = name,
                modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
                color = LocalSemanticColors.current.tertiary,
                fontWeight = FontWeight.Medium,
                style = LocalTypography.current.bodyMedium
            )
            Spacer(Modifier.height(LocalDimensions.current.small))
            Text(
                text = address.formattedAddress,
                modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodyMedium
            )
        } else {
            // In the single-line form, the formatted address takes the name's emphasised style. A
            // null address renders as empty text.
            Text(
                text = address?.formattedAddress.orEmpty(),
                modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
                color = LocalSemanticColors.current.tertiary,
                fontWeight = FontWeight.Medium,
                style = LocalTypography.current.bodyMedium
            )
        }
        Spacer(Modifier.height(LocalDimensions.current.large))
    }
}

/**
 * Private wrapper that gives the toolbar a back item wired to onBack.
 */
@Composable
private fun FuelStationTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
