package app.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import coil.compose.AsyncImage
import rewards.RedeemedReward

/**
 * One card of the rewards list's redeemed rewards: the reward at the index of [rewards] (its first image and its name,
 * in a row across the list's margin). Redeemed rewards take no action. [kind] tells which list built it.
 */
class CardListContent(val kind: Int, val rewards: List<Any>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /** Runs the composable body with the list's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Body(index) }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Body(index: Int) {
        val reward = rewards[index] as RedeemedReward
        val dims = LocalDimensions.current
        Row(
            Modifier.padding(horizontal = dims.margin, vertical = dims.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(model = reward.imageUrls.firstOrNull(), contentDescription = null, modifier = Modifier.size(64.dp))
            Text(text = reward.name, style = LocalTypography.current.titleMedium, modifier = Modifier.padding(start = dims.small))
        }
    }
}
