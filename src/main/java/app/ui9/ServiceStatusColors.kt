package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.license.ServiceStatus
import app.theme2.SemanticColorDefaults
import app.theme2.icon
import app.theme2.statusWarning
import app.theme2.success

/**
 * The tint of a service licence's status icon: licensed in the theme's success colour, defect and expired in its
 * error colour, pending and prolongable (to be renewed) in its warning colour (statusWarning), not licensed in the plain icon colour.
 */
@Composable
fun stateColor(state: ServiceStatus): Color {
    val colors = SemanticColorDefaults.style.current
    return when (state) {
        ServiceStatus.Licensed -> colors.success
        ServiceStatus.Defect, ServiceStatus.Expired -> colors.error
        ServiceStatus.Pending, ServiceStatus.Prolongable -> colors.statusWarning
        ServiceStatus.NotLicensed -> colors.icon
    }
}
