/*
 * Compose UI for two screens: a settings panel whose reboot and unlink buttons each ask for
 * confirmation before sending an event, and a fueling-session view that shows a loading screen, an
 * error, or session details. The settings path runs from a LoadingContentState through
 * LoadingContent into ContentPanel and the two button sections. Each button keeps its own
 * remembered flag that opens ActionButton's dialog, and confirming clears the flag and then sends
 * the event to the caller's handler. The session path gets a FuelViewModel from Koin, collects its
 * readState and lets ErrorOrContent choose what to draw. Two helpers pack pairs of floats into a
 * Long.
 */
@file:JvmName("PrivorioScreens")
package app.ui9

import app.theme2.textPrimary
import app.compose3.AppLocalization
import app.theme2.divider
import app.theme2.body
import app.ui.base.LoadingScreen

import app.ui10.ActiveLifecycleEffect
import app.viewmodel7.PrivorioSettingsUiState
import app.viewmodel7.PrivorioEvent as PrivorioSettingsEvent
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.fuel.FuelingSession
import app.fuelstation.FuelViewModel
import app.fuelstation.ScreenState
import app.fuelstation.onClose
import app.fuelstation.onTryAgain
import app.measure.UnitsType
import money.Money
import app.ui10.ConfirmDialog
import app.screens2.OutlinedTextButton
import app.screens2.TextButton
import app.state5.ErrorInfo
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.bodyStrong
import ui.loadingcontent.LoadingContentState
import app.ui10.ErrorContent
import app.ui10.formatCurrency
import app.ui10.formatDateTimeDefault
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the privorio settings panel.
 */
@Composable
fun ContentPanel(
    settings: PrivorioSettingsUiState,
    onEvent: (PrivorioSettingsEvent) -> Unit
) {
    val dimensions = LocalDimensions.current
    // The padding sits outside fillMaxWidth, so the layout fills whatever width is left inside the
    // horizontal padding.
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = dimensions.medium, vertical = dimensions.large)
            .fillMaxWidth()
    ) {
        PrivorioSettingsLayout(settings, onEvent)
    }
}

/**
 * Packs two floats into one Long, the first in the high 32 bits.
 */
fun packDpSize(width: Float, height: Float): Long {
    // Raw IEEE bits keep the float exact. For example, 1f has bits 0x3F800000 and 2f has
    // 0x40000000, giving 0x3F80000040000000.
    val high = width.toRawBits().toLong()
    // The mask is needed because a negative float's raw bits form a negative Int, and toLong
    // sign-extends it. For example, -1f becomes 0xFFFFFFFFBF800000, which would overwrite the high
    // half; the mask keeps only 0xBF800000.
    val packed = (height.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    return packed
}

/**
 * Packs two floats into one Long, the first in the high 32 bits.
 */
fun packDpOffset(x: Float, y: Float): Long {
    // Same layout as packDpSize: x's bits go in the high 32 bits and y's masked bits in the low
    // 32.
    val high = x.toRawBits().toLong()
    val packed = (y.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    return packed
}

/**
 * Must be called inside a Row. weight(1f, fill = true) gives each such column an equal share of
 * the width left over after the row's unweighted children. The label is drawn in body style above
 * the value in bodyStrong.
 */
@Composable
fun RowScope.WeightedLabelValue(label: String, value: String) {
    val colors = LocalColors.current
    val typography = LocalTypography.current
    Column(
        modifier = Modifier
            .background(colors.surface)
            .weight(1f, fill = true)
    ) {
        StyledText(
            text = label,
            color = colors.textPrimary,
            style = typography.body
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.extraSmall))
        StyledText(
            text = value,
            color = LocalColors.current.textPrimary,
            style = typography.bodyStrong
        )
    }
}

/**
 * The label keeps its natural width. The value takes all remaining width through weight(1f), is
 * right-aligned, and is cut to one line with an ellipsis, so a long value never pushes the label
 * off the row.
 */
@Composable
fun LabelValueRow(label: String, value: String) {
    val typography = LocalTypography.current
    Row(modifier = Modifier.fillMaxWidth()) {
        StyledText(
            text = label,
            color = LocalColors.current.textPrimary,
            style = typography.body,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.width(LocalDimensions.current.small))
        StyledText(
            text = value,
            color = LocalColors.current.textPrimary,
            style = typography.body,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun ChargerViewScreen() {
    // koinViewModel resolves the view model scoped to the current owner, so recompositions reuse
    // the same instance.
    val viewModel = koinViewModel<FuelViewModel>()
    ActiveLifecycleEffect(viewModel)
    // collectAsState recomposes this screen on every new readState value.
    val state by viewModel.readState.collectAsState()
    ErrorOrContent(viewModel::onClose, viewModel::onTryAgain, state)
}

@Composable
fun ErrorOrContent(onClose: () -> Unit, onTryAgain: () -> Unit, state: ScreenState) {
    // Loading is checked first, so a state that is both loading and carrying an error still shows
    // only the loading screen.
    if (state.loading) {
        LoadingScreen()
        return
    }
    val error: ErrorInfo? = state.error
    if (error != null) {
        // The retry and close actions are wrapped in new lambdas and passed positionally, retry
        // before close.
        ErrorContent(error, { onTryAgain() }, { onClose() })
        return
    }
    Scaffold(
        bottomBar = { CloseBottomBar(onClose) }
    ) {
        ChargerViewContent(state)
    }
}

@Composable
fun EnergyDetailsSection(session: FuelingSession) {
    val dimensions = LocalDimensions.current
    // IntrinsicSize.Min sizes the row to its tallest child. Without it, the divider's
    // fillMaxHeight would have no bounded height to match the text columns.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        val unitPrice: Double? = session.price?.unitPrice
        val currency: String? = session.price?.currency
        val priceLabel = AppLocalization.stringResource(R.string.unit_price)
        // A price is shown only when both unitPrice and currency are present, otherwise the
        // placeholder string. For example, 0.35 and "EUR" become Money(0.35, "EUR"), formatted
        // with 2 as the second argument. Double.toBigDecimal goes through the double's string
        // form, so 0.35 stays 0.35.
        val priceValue: String = if (unitPrice != null && currency != null) {
            formatCurrency(Money(unitPrice.toBigDecimal(), currency), 2)
        } else {
            AppLocalization.stringResource(R.string.negative_value)
        }
        WeightedLabelValue(
            label = priceLabel,
            value = priceValue
        )
        Spacer(modifier = Modifier.width(dimensions.medium))
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            thickness = 1.dp,
            color = LocalColors.current.divider
        )
        Spacer(modifier = Modifier.width(dimensions.medium))
        val energyLabel = AppLocalization.stringResource(R.string.total_energy)
        val quantity = session.quantity
        val quantityUnit = session.quantityUnit
        // Quantity and unit are joined as-is, with no localized number formatting. For example,
        // 12.5 and "kWh" give "12.5 kWh"; if either is null, the placeholder is shown.
        val energyValue = if (quantity != null && quantityUnit != null) {
            "$quantity $quantityUnit"
        } else {
            AppLocalization.stringResource(R.string.negative_value)
        }
        WeightedLabelValue(
            label = energyLabel,
            value = energyValue
        )
    }
    // This spacer sits after the row, not inside it, so it adds space below the whole price and
    // energy block.
    Spacer(modifier = Modifier.height(dimensions.large))
}

@Composable
fun RebootButtonSection(modifier: Modifier, onAction: (PrivorioSettingsEvent) -> Unit) {
    // Remembered flag controlling whether the confirmation dialog is showing. onClick can be
    // remembered once because it captures only this state object.
    val state = remember { mutableStateOf(false) }
    val label = stringResource(R.string.reboot_charge_point)
    val onClick = remember { { state.value = true } }
    TextButton(modifier = modifier.testTag("privorio_reboot_cta"), text = label, onClick = onClick)
    if (state.value) {
        val onDismiss = remember { { state.value = false } }
        // Keyed on onAction so a new handler from the caller rebuilds the lambda. The dialog is
        // hidden before the event is sent.
        val onConfirm = remember(onAction) {
            {
                state.value = false
                onAction(PrivorioSettingsEvent.RebootChargePoint)
            }
        }
        // Composed only while the flag is true. Dismissing hides the dialog without sending any
        // event.
        ActionButton(
            R.string.reboot_instructions,
            R.string.reboot_details,
            R.string.reboot_yes,
            R.string.reboot_cancel,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}

@Composable
fun DetailsSection(session: FuelingSession, units: UnitsType) {
    val dimensions = LocalDimensions.current
    val dateLabel = AppLocalization.stringResource(R.string.date_time)
    // A missing date shows an empty string rather than the placeholder used for price and energy.
    val date = session.dateTime
    LabelValueRow(
        label = dateLabel,
        value = if (date != null) formatDateTimeDefault(date) else ""
    )

    // The fuel-name row and the divider above it appear only when fuelName is non-null, so no
    // empty row or doubled divider is left behind.
    session.fuelName?.let { name ->
        Spacer(modifier = Modifier.height(dimensions.small))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            thickness = 1.dp,
            color = LocalColors.current.divider
        )
        Spacer(modifier = Modifier.height(dimensions.small))
        LabelValueRow(
            label = AppLocalization.stringResource(R.string.fuel_name),
            value = name
        )
    }

    Spacer(modifier = Modifier.height(dimensions.small))
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        thickness = 1.dp,
        color = LocalColors.current.divider
    )
    Spacer(modifier = Modifier.height(dimensions.small))

    // amount stays null unless price, its amount and its currency are all present. The null is
    // then passed with the placeholder string to formatPrice.
    val price = session.price
    var amount: Money? = null
    val totalAmount: Double? = price?.amount
    if (price != null && totalAmount != null) {
        val currency = price.currency
        if (currency != null) {
            amount = Money(totalAmount.toBigDecimal(), currency)
        }
    }
    LabelValueRow(
        label = AppLocalization.stringResource(R.string.price),
        value = formatPrice(amount, units, stringResource(R.string.negative_value))
    )

    Spacer(modifier = Modifier.height(dimensions.small))
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        thickness = 1.dp,
        color = LocalColors.current.divider
    )
    Spacer(modifier = Modifier.height(dimensions.small))
    // locationId is shown directly with no fallback.
    LabelValueRow(
        label = AppLocalization.stringResource(R.string.location),
        value = session.locationId
    )
}

@Composable
fun ScreenContent(uiState: LoadingContentState, event: (PrivorioSettingsEvent) -> Unit) {
    // Arguments are positional. The fourth builds the settings panel from the loaded settings. The
    // fifth stacks the reboot and unlink sections at full width, and both share the same event
    // handler.
    LoadingContent(
        uiState,
        PrivorioScreenSlots.loading,
        PrivorioScreenSlots.error,
        { settings -> ContentPanel(settings, event) },
        {
            Column {
                RebootButtonSection(Modifier.fillMaxWidth(), event)
                UnlinkButtonSection(Modifier.fillMaxWidth(), event)
            }
        }
    )
}

/**
 * Same confirm flow as RebootButtonSection, but drawn as an outlined button and sending
 * UnlinkChargePoint. Its test tag lets UI tests find it.
 */
@Composable
fun UnlinkButtonSection(modifier: Modifier, onAction: (PrivorioSettingsEvent) -> Unit) {
    val state = remember { mutableStateOf(false) }
    val label = stringResource(R.string.unlink_charge_point)
    val onClick = remember { { state.value = true } }
    OutlinedTextButton(modifier = modifier.testTag("privorio_unlink_cta"), text = label, onClick = onClick)
    if (state.value) {
        val onDismiss = remember { { state.value = false } }
        val onConfirm = remember(onAction) {
            {
                state.value = false
                onAction(PrivorioSettingsEvent.UnlinkChargePoint)
            }
        }
        ActionButton(
            R.string.unlink_instructions,
            R.string.unlink_details,
            R.string.unlink_yes,
            R.string.unlink_cancel,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}

/**
 * Resolves the four string resources and shows a ConfirmDialog. The click wrappers are remembered
 * per callback, so each keeps the same lambda instance across recompositions until the callback it
 * wraps changes.
 */
@Composable
fun ActionButton(
    titleRes: Int,
    messageRes: Int,
    confirmRes: Int,
    dismissRes: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val title = stringResource(titleRes)
    val message = stringResource(messageRes)
    val confirmText = stringResource(confirmRes)
    val dismissText = stringResource(dismissRes)
    val dismissClick = remember(onDismiss) { { onDismiss() } }
    val confirmClick = remember(onConfirm) { { onConfirm() } }
    ConfirmDialog(
        title = title,
        message = message,
        onDismiss = dismissClick,
        dismissButtonText = dismissText,
        onConfirm = confirmClick,
        confirmButtonText = confirmText
    )
}

/** ActionButton under the name its restart lambda (app.privorio.ui ButtonRowContent) calls. */
@Composable
fun PrivorioActionButton(
    titleRes: Int,
    messageRes: Int,
    confirmRes: Int,
    dismissRes: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) = ActionButton(titleRes, messageRes, confirmRes, dismissRes, onDismiss, onConfirm)
