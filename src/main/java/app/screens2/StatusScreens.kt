@file:JvmName("StatusScreens")

package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.theme2.LocalSemanticColors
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
    // This gives null to every composable inside content that reads this local.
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
    // Error outranks warning in the tint, so an error with a warning is coloured as an error but
    // still gets the badge.
    val tint = if (isError) {
        LocalSemanticColors.current.error
    } else if (warning) {
        LocalSemanticColors.current.statusWarning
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
        // The badge box always takes its 20 dp size, so the icon layout stays the same whether or
        // not a warning is shown.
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
    Content(state, modifier, viewModel::onOpenOrderStatusDetail)
}

@Composable
fun Content(
    state: OrderStatusState,
    modifier: Modifier = Modifier,
    onOpen: () -> Unit = {},
) {
    // The whole card is one click target, and any tap on it opens the order status detail.
    ClickableCard(modifier, onOpen) {
        OrderStatusCardContent(state)
    }
}

@Composable
fun StatusPreview() {
    ProvideRobotoTheme {
        Content(
            modifier = Modifier,
            state = OrderStatusState()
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
            // Kilowatts are multiplied by 1.34102 to give horsepower; 100 kW becomes 134.102 and
            // rounds to 134.
            val power = number * 1.34102
            NumberFormat.getInstance().format(power.roundToInt()) + " " + unitLabel(PowerUnit.Horsepower)
        }
    }
}
