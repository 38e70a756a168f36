package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.AvailableRewardState
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * A reward's name and description above its points card, the card only while the member is short of the reward's
 * points (isFullyProgressed); a click hands the reward to onClick.
 */
@Composable
fun RewardStateContent(rewardState: AvailableRewardState, onClick: (AvailableRewardState) -> Unit) {
    Column(modifier = Modifier.clickable { onClick(rewardState) }) {
        Text(text = rewardState.name, style = LocalTypography.current.titleMedium)
        Text(text = rewardState.description, style = LocalTypography.current.bodyMedium)
        Spacer(Modifier.height(LocalDimensions.current.small))
        if (!rewardState.isFullyProgressed) RewardStateCard(rewardState = rewardState)
    }
}
