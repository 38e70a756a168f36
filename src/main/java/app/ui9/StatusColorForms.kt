package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.license.ServiceStatus

/** The static form of [ServiceStatus.statusColor]: the colour of [status]. */
@Composable
fun statusColor(status: ServiceStatus): Color = status.statusColor()
