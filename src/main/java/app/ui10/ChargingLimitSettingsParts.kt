package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.climate3.ChargingLimitState
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.SurfaceStyle
import app.ui9.ChargeLimitCard

/*
 * The pieces of the charging limit settings screen (PrivorioScreens' LimitScreen, over ClimatePlanListViewModel's
 * ChargingLimitState): its top bar (the charging limit title, the back action), and the limit between its minus and plus buttons (the
 * charge limit screen's card, app.ui9 ChargeLimitCard), each button enabled while the limit is inside the range,
 * with the charge mode icon of the limit as the charge limit screen groups it (above 80 full, 80 optimized, below
 * another limit).
 */

@Composable
internal fun ChargingLimitTopBar(onBack: () -> Unit) {
    Toolbar(title = stringResource(R.string.charging_limit_title), navigation = BackItem(onClick = onBack))
}

@Composable
internal fun renderLimitContent(state: ChargingLimitState, onIncrease: () -> Unit, onDecrease: () -> Unit) {
    Column(modifier = Modifier.padding(SurfaceStyle.style.current.padding)) {
        ChargeLimitCard(
            isLimitLoading = false,
            limitDecreaseEnabled = state.chargingLimit > state.limitRange.first,
            limitIncreaseEnabled = state.chargingLimit < state.limitRange.last,
            limitString = state.chargingLimitText,
            limitIcon = when {
                state.chargingLimit > 80 -> R.drawable.ic_charge_mode_max
                state.chargingLimit == 80 -> R.drawable.ic_charge_mode_optimized
                else -> R.drawable.ic_charge_mode_other
            },
            onDecreaseClick = onDecrease,
            onIncreaseClick = onIncrease,
        )
    }
}
