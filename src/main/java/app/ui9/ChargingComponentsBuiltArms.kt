package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.fuel.VelmetroAddress
import app.fuelstation.FuelStationState
import app.fuelstation.FuelStationViewModel
import app.screens2.PrimaryButton
import app.state5.ErrorInfo
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui.common.showError
import app.ui10.ActiveLifecycleEffect
import app.ui10.formatCurrency
import money.Money
import org.koin.androidx.compose.koinViewModel

/*
 * ChargingComponents.kt's object with the parts that callers build (the file is left out of the build): the
 * pay-to-fuel station screen (ScreenRoute's AccountViewModelScreen: the station's address, the pump and fuel pickers,
 * the continue bar, the expired payment card dialog, its error and loading states). Left there: PublicWelviViaScreen
 * (no caller; its view model, factory, UI and arguments exist nowhere) and createDensity (a copy of compose-ui's
 * internal font-scaling density, no caller). The rows, pickers and bars that the original names but no file declares
 * are written below from their calls (texts fueling_*; assumption: the continue bar is enabled once a pump and a
 * fuel are chosen, the hint under the chosen pump is the fueling footer).
 */
object ChargingComponents {

    @JvmStatic
    @Composable
    fun AccountViewModelScreen() {
        val viewModel: FuelStationViewModel = koinViewModel()
        // This binds the view model to the lifecycle before state is read, so events from the
        // first composition reach an attached view model.
        ActiveLifecycleEffect(viewModel)
        // collectAsState keeps collecting while the screen is stopped, unlike the lifecycle-aware
        // collector used for the history screen.
        val state by viewModel.readState.collectAsState()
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

    @JvmStatic
    @Composable
    fun AccountContent(
        paddingValues: PaddingValues,
        state: FuelStationState,
        onShowSelectStand: () -> Unit,
        onShowSelectFuel: () -> Unit
    ) {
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
                FuelStationHint()
            }
        }
        // The banner sits outside the scrolling column, so it is not scrolled away with the
        // content.
        Box(Modifier.padding(top = paddingValues.calculateTopPadding())) {
            MessageBanner(message = state.message)
        }
    }

    @JvmStatic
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
            SelectionRow(
                text = state.selectedStand?.name ?: stringResource(2131888839),
                leadingIcon = R.drawable.ic_parking,
                trailingText = null,
                trailingIcon = 2131231464,
                onClick = onShowSelectStand
            )
            // The whole fuel block, label included, is hidden until a stand is chosen. It also
            // stays hidden when the stand has no fuel options, so an empty list never shows a
            // blank picker.
            if (state.selectedStand != null && state.fuelOptions.isNotEmpty()) {
                Spacer(Modifier.height(LocalDimensions.current.large))
                Text(
                    text = stringResource(2131888819),
                    color = LocalSemanticColors.current.onTertiary,
                    style = LocalTypography.current.labelMedium
                )
                val selectedFuel = state.selectedFuel
                // With no fuel selected, the row shows placeholder text and no price.
                val fuelName = selectedFuel?.name ?: stringResource(2131888818)
                val price = selectedFuel?.price
                val priceText = if (price != null) {
                    formatFuelPrice(price, state.currency, stringResource(2131886431))
                } else {
                    null
                }
                SelectionRow(
                    text = fuelName,
                    leadingIcon = R.drawable.ic_fuel_pump,
                    trailingText = priceText ?: "",
                    trailingIcon = 2131231464,
                    onClick = onShowSelectFuel
                )
                Spacer(Modifier.height(LocalDimensions.current.medium))
            }
        }
    }

    @JvmStatic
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

    @JvmStatic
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
        // The stand and fuel dialogs are checked independently, so both are shown at once if both
        // flags are set.
        if (state.showStandSelect) {
            val title = stringResource(2131888813)
            // Stand options carry only id and name; description and price are left null.
            val options = state.standOptions.map { SelectOption(it.id, it.name, null, null) }
            OptionDialog(
                title = title,
                options = options,
                selectedId = state.selectedStand?.id,
                onSelect = onSelectStand,
                onDismiss = onHideSelect
            )
        }
        if (state.showFuelSelect) {
            val title = stringResource(2131888812)
            val fallback = stringResource(R.string.dash_placeholder)
            val options = state.fuelOptions.map {
                // The same resource string is passed to every fuel option. An option's price is
                // formatted even when it is not the selected one.
                val priceText = it.price?.let { price -> formatFuelPrice(price, state.currency, fallback) }
                SelectOption(it.id, it.name, it.group, priceText)
            }
            OptionDialog(
                title = title,
                options = options,
                selectedId = state.selectedFuel?.id,
                onSelect = onSelectFuel,
                onDismiss = onHideSelect
            )
        }
        if (state.showExpiredPaymentCardDialog) {
            ExpiredPaymentCardDialog(onAccountDetails, onBack)
        }
        // Error takes precedence over loading, and both replace the whole sheet. The selection and
        // expired-card dialogs above are still emitted in every branch, so they can appear over
        // the error or loading view.
        val error = state.error
        if (error != null) {
            ChargingErrorDisplay(error = error, onDismiss = { onErrorDismiss() })
        } else if (state.loading) {
            FullScreenLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalColors.current.background, RectangleShape)
            )
        } else {
            ModalSheet(state, onContinue, onShowSelectStand, onShowSelectFuel, onBack)
        }
    }

    @JvmStatic
    @Composable
    fun InfoBlock(address: VelmetroAddress?) {
        // The spacers at both ends are emitted in every branch, so the block keeps its vertical
        // rhythm even when empty.
        Spacer(Modifier.height(LocalDimensions.current.large))
        val name = address?.name
        // The name line is shown only when the name is non-null and non-empty. Otherwise the
        // formatted address alone takes the primary, medium-weight style.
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
                text = address.address,
                modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodyMedium
            )
        } else {
            Text(
                text = address?.address.orEmpty(),
                modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
                color = LocalSemanticColors.current.tertiary,
                fontWeight = FontWeight.Medium,
                style = LocalTypography.current.bodyMedium
            )
        }
        Spacer(Modifier.height(LocalDimensions.current.large))
    }
}

@Composable
private fun FuelStationTopBar(onBack: () -> Unit) {
    Toolbar(navigationItem = BackItem(onClick = onBack))
}

/** One entry of a picker: its id, its name, an optional description under it and an optional price beside it. */
private data class SelectOption(val id: String, val name: String, val description: String?, val price: String?)

/** A price of a fuel in the station's [currency] (the price's own when none is given); [fallback] without an amount. */
private fun formatFuelPrice(price: Money, currency: String?, fallback: String): String =
    runCatching { (if (currency != null && currency != price.currencyCode) price.copy(currencyCode = currency) else price).formatCurrency(3) }
        .getOrDefault(fallback)

/** A picker row: its icon, its text, an optional text and an icon at its end; the whole row opens the picker. */
@Composable
private fun SelectionRow(text: String, leadingIcon: Int, trailingText: String?, trailingIcon: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
    ) {
        Icon(painterResource(leadingIcon), contentDescription = null, modifier = Modifier.size(24.dp), tint = LocalSemanticColors.current.tertiary)
        Text(text = text, modifier = Modifier.weight(1f), color = LocalSemanticColors.current.tertiary, style = LocalTypography.current.bodyLarge)
        if (!trailingText.isNullOrEmpty()) {
            Text(text = trailingText, color = LocalSemanticColors.current.onTertiary, style = LocalTypography.current.bodyMedium)
        }
        Icon(painterResource(trailingIcon), contentDescription = null, modifier = Modifier.size(24.dp), tint = LocalSemanticColors.current.tertiary)
    }
}

/** A picker dialog: the [options] as radio rows, the [selectedId] one checked; a tapped one goes to [onSelect]. */
@Composable
private fun OptionDialog(title: String, options: List<SelectOption>, selectedId: String?, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title, style = LocalTypography.current.titleMedium) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                options.forEach { option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(option.id) }
                            .testTag("select_option_${option.id}")
                            .padding(vertical = LocalDimensions.current.small),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = option.id == selectedId, onClick = { onSelect(option.id) })
                        Column(Modifier.weight(1f)) {
                            Text(option.name, style = LocalTypography.current.bodyLarge)
                            option.description?.let { Text(it, style = LocalTypography.current.bodySmall, color = LocalSemanticColors.current.onTertiary) }
                        }
                        option.price?.let { Text(it, style = LocalTypography.current.bodyMedium) }
                    }
                }
            }
        },
    )
}

/** The hint under a chosen pump: the payment is taken after fueling. */
@Composable
private fun FuelStationHint() {
    Text(
        text = stringResource(R.string.fueling_footer),
        modifier = Modifier.padding(horizontal = LocalDimensions.current.large),
        color = LocalSemanticColors.current.onTertiary,
        style = LocalTypography.current.bodySmall
    )
}

/** The station's message (e.g. that fueling is not possible there now), when it has one. */
@Composable
private fun MessageBanner(message: String?) {
    if (message.isNullOrEmpty()) return
    Box(
        Modifier
            .fillMaxWidth()
            .background(LocalSemanticColors.current.surfaceVariant)
            .padding(LocalDimensions.current.medium)
    ) {
        Text(text = message, color = LocalSemanticColors.current.tertiary, style = LocalTypography.current.bodyMedium)
    }
}

/** The bottom bar's continue button, enabled once a pump and a fuel are chosen. */
@Composable
private fun ContinueButtonBar(state: FuelStationState, onContinue: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(LocalDimensions.current.large)) {
        PrimaryButton(
            text = stringResource(R.string.button_continue),
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.selectedStand != null && state.selectedFuel != null,
        )
    }
}

/** The payment card on file has expired: update it in the account details ([onAccountDetails]) or leave ([onBack]). */
@Composable
private fun ExpiredPaymentCardDialog(onAccountDetails: () -> Unit, onBack: () -> Unit) {
    AlertDialog(
        onDismissRequest = onBack,
        confirmButton = { TextButton(onClick = onAccountDetails) { Text(stringResource(R.string.button_continue)) } },
        dismissButton = { TextButton(onClick = onBack) { Text(stringResource(android.R.string.cancel)) } },
        text = { Text(stringResource(R.string.alt_payment_methods_card_expired)) },
    )
}

/** The station's error, closed by [onDismiss]. */
@Composable
private fun ChargingErrorDisplay(error: ErrorInfo, onDismiss: () -> Unit) {
    showError(error, onDismiss)
}

/** The station's loading screen. */
@Composable
private fun FullScreenLoading(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalSemanticColors.current.primary)
    }
}
