/*
 * Renders an order-status card. Screen gets OrderListViewModel from Koin, collects its readState
 * and passes it to Content, which wraps OrderStatusCardContent in a full-width clickable card
 * whose tap opens the status detail. The card shows the status name, the delivery date and a row
 * of milestone icons coloured by progress. ValueRow draws one severity-tinted icon with an
 * optional warning badge, and formatPower turns kilowatts into a localised power string. The
 * file-level opt-in covers experimental Material APIs such as LocalRippleConfiguration and the
 * clickable Card.
 */
@file:JvmName("StatusScreens")

@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.screens2

import androidx.compose.foundation.layout.Box
import app.theme2.LocalSemanticColors
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.Text
import app.order.OrderIcon
import app.theme2.LocalTypography
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui9.ClickableCard
import app.measure.EnergyUnit as PowerUnit
import app.measure.UnitsType
import app.order.OrderListViewModel
import app.order.OrderStatusState
import app.theme2.LocalAppColors
import app.ui.base.ProvideRobotoTheme
import app.ui.base.isPreviewMode
import app.ui.common.BindToLifecycle
import androidx.compose.material.LocalRippleConfiguration
import org.koin.androidx.compose.koinViewModel
import java.text.NumberFormat
import kotlin.math.roundToInt
import app.theme2.statusWarning

@Composable
fun ProvideNullLocal(content: @Composable () -> Unit) {
    // A null ripple configuration turns off the ripple indication for Material components inside
    // content.
    CompositionLocalProvider(LocalRippleConfiguration provides null, content = content)
}

/**
 * Status icon tinted by severity; a small badge is drawn over it while a warning is active.
 */
@Composable
fun ValueRow(
    iconResId: Int,
    warning: Boolean,
    isError: Boolean,
) {
    // Error wins over warning. With isError and warning both true, the icon takes the error
    // colour, yet the badge below is still drawn because it depends on warning alone.
    val tint = if (isError) {
        LocalSemanticColors.current.error
    } else if (warning) {
        LocalAppColors.current.statusWarning
    } else {
        LocalSemanticColors.current.outline
    }
    Box {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 12.dp)
                .size(32.dp),
            tint = tint,
        )
        // The badge slot starts 20 dp in and is 20 dp square, while the icon starts 12 dp down and
        // is 32 dp square. The badge therefore covers the icon's top-right corner, overlapping it
        // at x 20 to 32 and y 12 to 20. The slot is laid out even without a warning, so the Box
        // always measures 40 by 44 dp.
        Box(
            modifier = Modifier
                .padding(start = 20.dp)
                .size(20.dp),
        ) {
            if (warning) {
                Icon(
                    painter = painterResource(2131231471),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = LocalSemanticColors.current.primary,
                )
            }
        }
    }
}

@Composable
fun Screen(modifier: Modifier) {
    // Previews have no view model, so sample content is shown instead.
    if (isPreviewMode()) {
        StatusPreview()
        return
    }
    val viewModel = koinViewModel<OrderListViewModel>()
    viewModel.BindToLifecycle()
    val state = viewModel.readState.collectAsState().value
    // The caller's modifier reaches the card, and a tap calls onOpenOrderStatusDetail.
    Content(state, modifier, viewModel::onOpenOrderStatusDetail)
}

@Composable
fun Content(
    state: OrderStatusState,
    modifier: Modifier = Modifier,
    onOpen: () -> Unit = {},
) {
    ClickableCard(modifier, onOpen) {
        OrderStatusCardContent(state)
    }
}

@Composable
fun StatusPreview() {
    ProvideRobotoTheme {
        Content(
            modifier = Modifier,
            state = OrderStatusState("", "", false, emptyList())
        )
    }
}

/**
 * Formats a power given in kilowatts, converted to horsepower for non-metric units.
 */
fun formatPower(number: Double, unitsType: UnitsType): String {
    return when (unitsType) {
        UnitsType.Metric ->
            NumberFormat.getInstance().format(number.toInt()) + " " + unitLabel(PowerUnit.Kilowatt)
        UnitsType.ImperialUk, UnitsType.ImperialUs -> {
            // Both imperial variants convert the same way: 100 kW gives 134.102, which rounds to
            // 134 with the horsepower label.
            val power = number * 1.34102
            NumberFormat.getInstance().format(power.roundToInt()) + " " + unitLabel(PowerUnit.Horsepower)
        }
    }
}

/** A card that is one click target for [onClick] as a whole. */
@Composable
fun ClickableCard(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    // fillMaxWidth is applied after the caller's modifier, so the card always tries to span the
    // available width.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) { content() }
}

/**
 * The order's status name and estimated delivery above its milestone icons: done milestones in
 * the primary colour, the active one in the content colour, later ones in the outline colour.
 */
@Composable
fun OrderStatusCardContent(state: OrderStatusState) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = state.orderStatusName, style = LocalTypography.current.titleMedium)
        Text(text = state.deliveryDate, style = LocalTypography.current.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Entries that are not OrderIcon are skipped. isDone is tested before isActive, so an
            // icon flagged as both is tinted primary.
            state.orderIcons.filterIsInstance<OrderIcon>().forEach { icon ->
                Icon(
                    painter = painterResource(icon.iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = when {
                        icon.isDone -> LocalSemanticColors.current.primary
                        icon.isActive -> LocalSemanticColors.current.onSurface
                        else -> LocalSemanticColors.current.outline
                    },
                )
            }
        }
    }
}
