package app.battery

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * Reusable content slots for cards and gauges.
 */
object CardContentFactory {
  /**
   * Empty row slot.
   */
  @JvmField val cardHeaderSlot: @Composable RowScope.() -> Unit = {}

  /**
   * Empty column slot.
   */
  @JvmField val cardHeaderSlotAlt: @Composable ColumnScope.() -> Unit = {}

  /**
   * Empty row slot.
   */
  @JvmField val cardFooterSlot: @Composable RowScope.() -> Unit = {}

  /**
   * Empty column slot.
   */
  @JvmField val cardFooterSlotAlt: @Composable ColumnScope.() -> Unit = {}

  /**
   * Feature card icon slot.
   */
  @JvmField val featureCardSlot: @Composable RowScope.() -> Unit = {
    Icon(painterResource(2131231622), null, Modifier.size(20.dp))
  }

  /**
   * Bottom content with extra text.
   */
  @JvmField val featureCardBottomSlot: @Composable ColumnScope.() -> Unit = {
    Spacer(Modifier.height(LocalDimensions.current.medium))
    Text(
      "Additional bottom content",
      style = LocalTypography.current.labelMedium
    )
  }

  /**
   * Empty row slot.
   */
  @JvmField val gaugeSlot: @Composable RowScope.() -> Unit = {}

  /**
   * Empty box slot.
   */
  @JvmField val gaugeSlotPadded: @Composable BoxScope.() -> Unit = {}

  /**
   * Gauge icon slot.
   */
  @JvmField val gaugeSlotAlt: @Composable RowScope.() -> Unit = {
    Icon(painterResource(2131231945), null)
  }

  /**
   * Gauge icon slot with vertical padding.
   */
  @JvmField val gaugeSlotPaddedAlt: @Composable BoxScope.() -> Unit = {
    Icon(painterResource(2131231945), null, Modifier.padding(vertical = 4.dp))
  }
}
