/*
 * Lays out a rewards banner state as a column, with its title in the theme's medium title style
 * stacked above its message in the medium body style.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.account.RewardBannerState
import app.theme2.LocalTypography

/** A rewards banner's title above its message. */
@Composable
fun RewardBannerContent(rewardState: RewardBannerState) {
    Column {
        Text(text = rewardState.title, style = LocalTypography.current.titleMedium)
        Text(text = rewardState.message, style = LocalTypography.current.bodyMedium)
    }
}
