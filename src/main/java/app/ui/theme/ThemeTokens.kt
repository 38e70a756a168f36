/*
 * Holds shared layout sizes and maps a charge status to a color from the current semantic color
 * style.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.SemanticColorDefaults
import app.vehicle.status.ChargeStatements

object ThemeTokens {
    val baseUnit = 32.dp
    /**
     * Same value as baseUnit, 32.dp.
     */
    val padding = baseUnit
    val radius = 20.dp

    /**
     * It reads the style's current value, so it can only be called during composition.
     */
    @Composable
    fun statusColor(status: ChargeStatements): Color {
        return when (status) {
            ChargeStatements.LOADING -> SemanticColorDefaults.style.current.tertiary
            ChargeStatements.FINISHED -> SemanticColorDefaults.style.current.scrim
            ChargeStatements.CONNECTED -> SemanticColorDefaults.style.current.surface
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
