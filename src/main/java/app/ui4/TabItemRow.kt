/*
 * Lays out one active reward as a row. A text column takes the remaining width and shows the
 * reward name and, when present, the dealer name. A chevron icon button at the end calls onClose.
 * Colours and text styles come from the theme's composition locals.
 */
package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.R
import app.account.ActiveRewardState
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * One active reward of the rewards list: its name and its dealer, with a button that calls
 * [onClose] for it.
 */
@Composable
internal fun TabItemRow(reward: ActiveRewardState, modifier: Modifier, onClose: () -> Unit) {
    val colors = LocalSemanticColors.current
    val typography = LocalTypography.current
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the text column all the width left after the button, so long names
        // cannot push the button off the row.
        Column(Modifier.weight(1f)) {
            Text(reward.name, style = typography.titleMedium, color = colors.onSurface)
            // When the dealer has no name, this line is skipped and only the reward name shows.
            reward.dealer.name?.let { Text(it, style = typography.bodyMedium, color = colors.outline) }
        }
        IconButton(onClick = onClose, modifier = Modifier.testTag("active_reward_close")) {
            Icon(painterResource(R.drawable.ic_chevron_right), null, tint = colors.onSurface)
        }
    }
}
