/*
 * Renders tariff state content for one fixed active subscription inside a column.
 */
package app.ui.charge

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.tariff2.ActiveTariff
import app.tariff2.TariffState
import app.ui9.StateContent

@Composable
fun ChargeFasterBanner() {
    Column {
        // Title and validity text are literals here.
        StateContent(
            TariffState(subscriptionState = ActiveTariff("Charge faster - Active", "Valid until 21. 12. 2025"))
        )
    }
}
