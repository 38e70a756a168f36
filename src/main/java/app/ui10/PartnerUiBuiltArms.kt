@file:JvmName("PartnerUi")
package app.ui10

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.stringResource
import app.account.CampaignItem
import app.account.ItemStatus
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton

// PartnerUi.kt's functions that callers build (the file is left out of the build: its partner tracking screens stand
// over a view model's state and actions, a generic screen content and text styles declared nowhere, and no file that
// the start reaches calls them): the message row (ActionLambda kind 22), the SQL placeholders the DAOs' IN lists
// use, and a tracking item's start/stop actions (which app.ui4.PairedContentLambda restarts), unchanged.

@Composable
fun MessageRow(message: String) {
    val dimensions = LocalDimensions.current
    val colors = LocalSemanticColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.cornerRadius))
            .background(colors.surface)
            .padding(dimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_partner_spark),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.onSurface,
        )
        Spacer(Modifier.width(dimensions.iconSpacing))
        Text(
            text = message,
            color = colors.onSurface,
            style = LocalTypography.current.bodyMedium,
        )
    }
}

/**
 * Writes count question marks joined by commas, with no trailing comma: count 3 gives "?,?,?".
 * Zero or a negative count appends nothing.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    var i = 0
    while (i < count) {
        builder.append("?")
        // Skips the separator after the last mark so the list never ends with a comma.
        if (i < count - 1) builder.append(",")
        i++
    }
}

@Composable
fun TrackingItemActions(
    item: CampaignItem,
    onStartTracking: (CampaignItem) -> Unit,
    onStopTracking: (CampaignItem) -> Unit,
) {
    // Statuses with ordinal 0 and 3 offer starting, ordinal 2 offers stopping; others show nothing.
    when (item.status.ordinal) {
        0, 3 -> {
            // Both start statuses show the button, but it can be pressed only while the status is
            // Active; the other one shows it disabled.
            PrimaryButton(
                text = stringResource(R.string.start_tracking),
                onClick = { onStartTracking(item) },
                enabled = item.status == ItemStatus.Active,
            )
            Spacer(Modifier.height(LocalDimensions.current.medium))
        }
        // Only the stop action is offered here, and it is always enabled.
        2 -> {
            SecondaryButton(
                text = stringResource(R.string.stop_tracking),
                onClick = { onStopTracking(item) },
            )
            Spacer(Modifier.height(LocalDimensions.current.medium))
        }
        else -> {}
    }
}
