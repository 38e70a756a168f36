package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.textfield.SwitchState
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** The drawer is expanded when it shows at full height. */
fun SwitchState.isExpanded(): Boolean = this == SwitchState.FullHeight

/**
 * One line under a partner's name: open now or closed (left out when unknown), the distance, and
 * the preferred-partner mark; the full-height drawer shows it in the larger body style.
 */
@Composable
fun PartnerStatusRow(
    isOpen: Boolean?,
    distance: String?,
    isPreferredServicePartner: Boolean,
    drawerState: SwitchState,
) {
    val style = if (drawerState.isExpanded()) LocalTypography.current.bodyMedium else LocalTypography.current.bodySmall
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isOpen != null) {
            Text(
                text = stringResource(if (isOpen) R.string.poi_details_open_now else R.string.poi_details_closed_now),
                modifier = Modifier.testTag("service_partner_open_status"),
                style = style,
                color = if (isOpen) LocalSemanticColors.current.primary else LocalSemanticColors.current.error,
            )
        }
        if (!distance.isNullOrEmpty()) {
            Text(text = distance, modifier = Modifier.testTag("service_partner_distance"), style = style)
        }
        if (isPreferredServicePartner) {
            Text(
                text = stringResource(R.string.dealer_preferred),
                modifier = Modifier.testTag("service_partner_preferred"),
                style = style,
                color = LocalSemanticColors.current.onTertiary,
            )
        }
    }
}
