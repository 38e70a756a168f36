package app.battery

import androidx.compose.ui.graphics.Color

/**
 * Represents a single item in the multi-FAB menu.
 */
data class MultiFabItem(
  val identifier: String,
  val iconRes: Int,
  val onClick: () -> Unit,
  val tint: Color?,
)
